package k0

import androidx.compose.ui.graphics.Color

/** ui-graphics' Color as compiled-form code uses it, packed in a long: [b] Black, [c] White, [f] Transparent, b(alpha, color) copy(alpha). */
object u_2 {
    @JvmField val b: Long = Color.Black.value.toLong()
    @JvmField val c: Long = Color.White.value.toLong()
    @JvmField val f: Long = Color.Transparent.value.toLong()

    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
