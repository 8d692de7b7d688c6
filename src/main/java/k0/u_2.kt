package k0

import androidx.compose.ui.graphics.Color

/**
 * ui-graphics' Color, boxed ([value]), as compiled-form code uses it; its statics work on colours
 * packed in a long: [b] Black, [c] White, [f] Transparent, b(alpha, color) copy(alpha).
 */
class u_2(val value: Color?) {
    /** The form Java can call: Kotlin keeps a constructor over a value class private to it. */
    constructor(value: Any?) : this(value as Color?)

    companion object {
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val c: Long = Color.White.value.toLong()
        @JvmField val f: Long = Color.Transparent.value.toLong()

        @JvmStatic
        fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
