package K0

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** ui-text's TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing, ..., lineHeight); TextStyle is final, so the real style is [a]. */
// Sizes come packed by c4.a_2 (always sp); the colour and the other arguments stay at TextStyle's defaults.
@Suppress("UNUSED_PARAMETER")
class K_2(
    color: Long,
    fontSize: Long,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    unused: Any?,
    unused2: Int,
    lineHeight: Long,
    defaults: Int,
) {
    @JvmField
    val a = TextStyle(
        fontSize = sp(fontSize),
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = sp(letterSpacing),
        lineHeight = sp(lineHeight),
    )
}

// An sp TextUnit packed as a long holds the float's bits in its low 32 bits.
private fun sp(packed: Long) = Float.fromBits(packed.toInt()).sp
