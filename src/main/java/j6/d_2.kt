package j6

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** kotlinx.serialization's serializer of a list of [element]s. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun <T> d_2(element: KSerializer<T>, flags: Int): KSerializer<List<T>> = ListSerializer(element)

/** Built-in serializers. */
object o0_2 {
    /** String's serializer. */
    @JvmField
    val a: KSerializer<String> = String.serializer()
}
