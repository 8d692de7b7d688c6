package X6

import androidx.compose.ui.util.packFloats
import androidx.core.util.Preconditions

/**
 * Static helpers the shrinker merged into one class: [T] parses hex digits as an unsigned int,
 * [f] packs two floats as ui-geometry's Offset does, [v] is androidx.core's Preconditions.checkNotNull.
 */
object i_2 {
    @JvmStatic
    fun T(digits: String): Int = digits.toUInt(16).toInt()

    @JvmStatic
    fun f(x: Float, y: Float): Long = packFloats(x, y)

    @JvmStatic
    fun <T : Any> v(message: String, value: T?): T = Preconditions.checkNotNull(value, message)
}
