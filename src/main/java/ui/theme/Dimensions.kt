package ui.theme

import androidx.compose.ui.unit.dp

/** Corner radii in dp as plain floats, for AppShapes (Java) and compiled-form callers. */
object ShapeSizes {
    const val none = 0f
    const val extraSmall = 4f
    const val small = 8f
    const val medium = 12f
    const val large = 16f
    const val extraLarge = 24f
}

/** Corner radii as Dp. */
object Corners {
    val small = ShapeSizes.small.dp
    val medium = ShapeSizes.medium.dp
    val large = ShapeSizes.large.dp
    val md = medium
    val card = medium
}

/** Another name screens use for [Corners]. */
typealias Shapes = Corners

/** The spacing scale: xs 4, sm 8, md 12, lg 16, xl 24, xxl 32, xxxl 48 dp, and the names screens give some of them. */
object Spacing {
    val xs = 4.dp
    val sm = 8.dp
    val md = 12.dp
    val lg = 16.dp
    val xl = 24.dp
    val xxl = 32.dp
    val xxxl = 48.dp
    val extraSmall = xs
    val small = sm
    val medium = md
    val large = lg
    val headerPadding = sm
    val bioTopPadding = sm
    val itemSpacing = md
    val contentPadding = lg
    val loaderPadding = lg
    val bottomPadding = xl
    val emptyStatePadding = xl
}

/** Screen, sheet and list measures, taken from the [Spacing] scale. */
object Dimens {
    val spacingSmall = Spacing.sm
    val spacingMedium = Spacing.md
    val spacingLarge = Spacing.lg
    val spacingXLarge = Spacing.xl
    val screenPadding = Spacing.lg
    val screenHorizontalPadding = Spacing.lg
    val horizontalPadding = Spacing.lg
    val sheetPadding = Spacing.lg
    val sectionSpacing = Spacing.md
    val sheetVerticalPadding = Spacing.md
    val optionVerticalPadding = Spacing.md
    val itemSpacing = Spacing.sm
    val listSpacing = Spacing.sm
    val labelVerticalPadding = Spacing.sm
    val topBarPadding = Spacing.sm
    val sheetBottomPadding = Spacing.xl
    val loadingPadding = Spacing.xl
}
