package R

/** Compose runtime's MutableLongState, as the shrunk code names it. */
typealias d0_2 = androidx.compose.runtime.MutableLongState
