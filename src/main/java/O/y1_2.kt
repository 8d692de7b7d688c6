package O

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import R.composeIn
import R.m_2

/** Material3's Surface, as compiled-form code calls it. */
object y1_2 {
    /**
     * Surface(modifier, shape, color, contentColor, tonalElevation dp, shadowElevation dp, border,
     * content): bit n of [defaults] leaves parameter n at its default; colours are packed Color longs
     * and [content] a compiled composable lambda (composer, changed).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(
        modifier: Modifier?,
        shape: Shape?,
        color: Long,
        contentColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        border: BorderStroke?,
        content: Any,
        composer: m_2,
        changed: Int,
        defaults: Int,
    ) = composeIn(composer) {
        fun given(bit: Int) = (defaults and (1 shl bit)) == 0
        val surfaceColor = Color(color.toULong())
        Surface(
            modifier = if (given(0)) modifier ?: Modifier else Modifier,
            shape = if (given(1)) shape ?: RectangleShape else RectangleShape,
            color = surfaceColor,
            contentColor = if (given(3)) Color(contentColor.toULong()) else contentColorFor(surfaceColor),
            tonalElevation = if (given(4)) tonalElevation.dp else 0.dp,
            shadowElevation = if (given(5)) shadowElevation.dp else 0.dp,
            border = if (given(6)) border else null,
        ) {
            (content as (Composer, Int) -> Any?)(currentComposer, 0)
        }
    }
}
