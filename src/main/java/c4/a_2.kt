package c4

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** ui-unit's `.sp` for Int ([C]) and Double ([B]); Java sees the TextUnit as its packed long. */
object a_2 {
    @JvmStatic
    @JvmName("C")
    fun C(value: Int): TextUnit = value.sp

    @JvmStatic
    @JvmName("B")
    fun B(value: Double): TextUnit = value.sp
}
