package b5

import ui.theme.Spacing

/** The app's spacing scale (ui.theme.Spacing) in dp as plain floats, lettered by the shrinker; only the letters called. */
object d_2 {
    @JvmField val a: Float = Spacing.xs.value
    @JvmField val c: Float = Spacing.sm.value
    @JvmField val e: Float = Spacing.md.value
    @JvmField val g: Float = Spacing.lg.value
}
