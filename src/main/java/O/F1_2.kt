package O

import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import R.composeIn
import R.m_2

/** Material3's Text(text, ...), as compiled-form code calls it. */
object F1_2 {
    /**
     * Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
     * textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout,
     * style): bit n of [defaults] leaves parameter n at its default. Colours are packed Color longs;
     * sizes are sp, packed as TextUnit longs (the float's bits in the low 32).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun b(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: Any?,
        style: TextStyle?,
        composer: m_2,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = composeIn(composer) {
        fun given(bit: Int) = (defaults and (1 shl bit)) == 0
        fun size(bit: Int, packed: Long) = if (given(bit)) Float.fromBits(packed.toInt()).sp else TextUnit.Unspecified
        Text(
            text,
            if (given(1)) modifier ?: Modifier else Modifier,
            if (given(2)) Color(color.toULong()) else Color.Unspecified,
            size(3, fontSize),
            fontStyle,
            fontWeight,
            fontFamily,
            size(7, letterSpacing),
            textDecoration,
            textAlign,
            size(10, lineHeight),
            if (given(11)) overflow(overflow) else TextOverflow.Clip,
            if (given(12)) softWrap else true,
            if (given(13)) maxLines else Int.MAX_VALUE,
            if (given(14)) minLines else 1,
            (onTextLayout as ((TextLayoutResult) -> Unit)?) ?: {},
            if (given(16)) style ?: TextStyle.Default else androidx.compose.material3.LocalTextStyle.current,
        )
    }

    /** [b] with the colour given as a Color (the theme's colours) rather than packed. */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
        composer: m_2, changed: Int, changed1: Int, defaults: Int,
    ) = b(
        text, modifier, color.value.toLong(), fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
    )

    /** TextOverflow from its packed value: 1 Clip, 2 Ellipsis, 3 Visible. */
    private fun overflow(value: Int) = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
