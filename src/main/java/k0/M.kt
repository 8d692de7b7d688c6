package k0

import androidx.compose.ui.graphics.Color

/** ui-graphics' Color(Long) and Color(Int), returned boxed so that Java fields can hold a Compose Color. */
object M {
    @JvmStatic
    @JvmName("d")
    fun d(argb: Long): Color? = Color(argb)

    @JvmStatic
    @JvmName("c")
    fun c(argb: Int): Color? = Color(argb)
}
