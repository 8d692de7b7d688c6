package k0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver

/**
 * ui-graphics' Color(Long) and Color(Int), returned boxed so that Java fields can hold a Compose
 * Color; [a] is RectangleShape and [l] compositeOver, on packed Color longs.
 */
object M {
    @JvmField
    val a: Shape = RectangleShape

    @JvmStatic
    fun l(foreground: Long, background: Long): Long =
        Color(foreground.toULong()).compositeOver(Color(background.toULong())).value.toLong()

    @JvmStatic
    @JvmName("d")
    fun d(argb: Long): Color? = Color(argb)

    @JvmStatic
    @JvmName("c")
    fun c(argb: Int): Color? = Color(argb)
}
