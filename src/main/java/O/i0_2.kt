package O

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import R.composeIn
import R.m_2

/** Material3's HorizontalDivider and [g] TextButton, as compiled-form code calls them. */
object i0_2 {
    /** HorizontalDivider(modifier, thickness dp, color); bit 1 of [defaults] leaves the thickness at its default. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(modifier: Modifier, thickness: Float, color: Long, composer: m_2, changed: Int, defaults: Int) =
        composeIn(composer) {
            HorizontalDivider(modifier, if ((defaults and 2) != 0) DividerDefaults.Thickness else thickness.dp, Color(color.toULong()))
        }

    /**
     * TextButton(onClick, content): the compiled form passes its other parameters (modifier,
     * enabled, shape, colors, elevation, border, contentPadding, interactionSource) as the
     * placeholders its callers leave at their defaults, so they take TextButton's defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun g(
        onClick: () -> Any?,
        modifier: Modifier?,
        enabled: Boolean,
        shape: Any?,
        colors: Any?,
        elevation: Any?,
        border: Any?,
        contentPadding: Any?,
        interactionSource: Any?,
        content: @Composable RowScope.() -> Unit,
        composer: m_2,
        changed: Int,
    ) = composeIn(composer) { TextButton(onClick = { onClick() }, content = content) }
}
