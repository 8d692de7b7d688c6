package O

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import R.composeIn
import R.m_2

/** Material3's HorizontalDivider, as compiled-form code calls it. */
object i0_2 {
    /** HorizontalDivider(modifier, thickness dp, color); bit 1 of [defaults] leaves the thickness at its default. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(modifier: Modifier, thickness: Float, color: Long, composer: m_2, changed: Int, defaults: Int) =
        composeIn(composer) {
            HorizontalDivider(modifier, if ((defaults and 2) != 0) DividerDefaults.Thickness else thickness.dp, Color(color.toULong()))
        }
}
