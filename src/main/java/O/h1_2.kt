package O

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import R.composeIn
import R.m_2

/** Material3's CircularProgressIndicator (indeterminate) and [b] LinearProgressIndicator, as compiled-form code calls them. */
object h1_2 {
    /**
     * CircularProgressIndicator(modifier, color, strokeWidth dp, trackColor); bits 0, 2 and 3 of
     * [defaults] leave the modifier, the stroke width and the track colour at their defaults (bit 4,
     * the stroke cap, is always left).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: m_2, changed: Int, defaults: Int) =
        composeIn(composer) {
            CircularProgressIndicator(
                if ((defaults and 1) != 0) Modifier else modifier ?: Modifier,
                Color(color.toULong()),
                if ((defaults and 4) != 0) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
                if ((defaults and 8) != 0) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
            )
        }

    @JvmStatic
    fun a(modifier: Modifier?, color: Color, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: m_2, changed: Int, defaults: Int) =
        a(modifier, color.value.toLong(), strokeWidth, trackColor, strokeCap, composer, changed, defaults)

    /** LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize dp); the stop indicator is the default one. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(progress: () -> Any?, modifier: Modifier, color: Color, trackColor: Color, strokeCap: Int, gapSize: Float, drawStopIndicator: Any?, composer: m_2, changed: Int) =
        composeIn(composer) {
            LinearProgressIndicator(
                progress = { progress() as Float },
                modifier = modifier,
                color = color,
                trackColor = trackColor,
                strokeCap = if (strokeCap == 1) StrokeCap.Round else if (strokeCap == 2) StrokeCap.Square else StrokeCap.Butt,
                gapSize = gapSize.dp,
            )
        }
}
