package b5

import ui.theme.ShapeSizes

/** The app's corner radii (ui.theme.ShapeSizes) in dp, lettered by the shrinker in their order; [g] follows extraLarge: the full, pill-shaped radius. */
object b_2 {
    @JvmField val b: Float = ShapeSizes.extraSmall
    @JvmField val c: Float = ShapeSizes.small
    @JvmField val d: Float = ShapeSizes.medium
    @JvmField val g: Float = 100f
}
