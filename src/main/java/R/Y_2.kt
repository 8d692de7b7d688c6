package R

/** Compose runtime's State and MutableState, as compiled-form code casts the screens' states to them. */
typealias Q0_2<T> = androidx.compose.runtime.State<T>
typealias Y_2 = androidx.compose.runtime.MutableState<Any?>

/** MutableState.getValue() as compiled-form code calls the getter by its JVM name. */
fun Y_2.getValue(): Any? = value
