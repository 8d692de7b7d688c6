package b5

import ui.theme.Spacing

/**
 * The app's spacing scale (ui.theme.Spacing) in dp as plain floats, lettered by the shrinker; only
 * the letters called. [b] (between xs and sm, a step the theme lacks) is taken as their midpoint.
 */
object d_2 {
    @JvmField val a: Float = Spacing.xs.value
    @JvmField val b: Float = (Spacing.xs.value + Spacing.sm.value) / 2
    @JvmField val c: Float = Spacing.sm.value
    @JvmField val e: Float = Spacing.md.value
    @JvmField val g: Float = Spacing.lg.value
}
