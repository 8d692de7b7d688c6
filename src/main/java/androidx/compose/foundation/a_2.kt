package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role

/** foundation's background and clickable modifiers; colours come as packed Color longs or the theme's Colors. */
object a_2 {
    /** background(color, shape) */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun b(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /**
     * clickable(enabled, onClickLabel, onClick) with defaults: bit 0 of [defaults] leaves enabled at
     * true, bit 1 the label at null.
     */
    @JvmStatic
    fun f(defaults: Int, onClick: () -> Any?, modifier: Modifier, onClickLabel: String?, enabled: Boolean): Modifier =
        modifier.clickable(
            enabled = (defaults and 1) != 0 || enabled,
            onClickLabel = if ((defaults and 2) != 0) null else onClickLabel,
        ) { onClick() }

    /**
     * clickable(interactionSource, indication, enabled, role, onClick) with defaults: bit 2 of
     * [defaults] leaves enabled at true, bit 4 the role at null.
     */
    @JvmStatic
    fun e(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        role: Role?,
        onClick: () -> Any?,
        defaults: Int,
    ): Modifier = modifier.clickable(
        interactionSource,
        indication,
        enabled = (defaults and 4) != 0 || enabled,
        role = if ((defaults and 16) != 0) null else role,
    ) { onClick() }
}
