package O

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import R.composeIn
import R.m_2

/** Material3's CircularProgressIndicator (indeterminate), as compiled-form code calls it. */
object h1_2 {
    /** CircularProgressIndicator(modifier, color, strokeWidth dp, trackColor); bit 3 of [defaults] leaves the track colour, bit 4 the stroke cap at its default. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: m_2, changed: Int, defaults: Int) =
        composeIn(composer) {
            CircularProgressIndicator(
                modifier,
                Color(color.toULong()),
                strokeWidth.dp,
                if ((defaults and 8) != 0) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
            )
        }
}
