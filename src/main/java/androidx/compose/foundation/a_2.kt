package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** foundation's background and clickable modifiers; colours come as packed Color longs. */
object a_2 {
    /** background(color, shape) */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /**
     * clickable(enabled, onClickLabel, onClick) with defaults: bit 0 of [defaults] leaves enabled at
     * true, bit 1 the label at null.
     */
    @JvmStatic
    fun f(defaults: Int, onClick: A5.a_2, modifier: Modifier, onClickLabel: String?, enabled: Boolean): Modifier =
        modifier.clickable(
            enabled = (defaults and 1) != 0 || enabled,
            onClickLabel = if ((defaults and 2) != 0) null else onClickLabel,
        ) { onClick() }
}
