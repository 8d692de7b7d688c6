package X6

import androidx.compose.ui.util.packFloats
import androidx.core.util.Preconditions

/**
 * Static helpers the shrinker merged into one class: [T] parses hex digits as an unsigned int,
 * [f] packs two floats as ui-geometry's Offset does, [v] is androidx.core's Preconditions.checkNotNull,
 * [o] is androidx.credentials' DomExceptionUtils.generateDomException.
 */
object i_2 {
    @JvmStatic
    fun T(digits: String): Int = digits.toUInt(16).toInt()

    @JvmStatic
    fun f(x: Float, y: Float): Long = packFloats(x, y)

    @JvmStatic
    fun <T : Any> v(message: String, value: T?): T = Preconditions.checkNotNull(value, message)

    /** A DOM exception of the template's kind for [domError]; a template of another kind cannot be mapped. */
    @JvmStatic
    fun o(domError: t1.a_2, message: String?, template: Any): Any =
        if (template is s1.b_2) s1.b_2(domError, message) else throw v1.a_2()
}
