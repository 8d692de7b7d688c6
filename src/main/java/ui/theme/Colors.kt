package ui.theme

import androidx.compose.ui.graphics.Color

/** The colour that text starts from on the app's dark screens. */
val baseColor: Color get() = BaseColors.white

/** This colour at [alpha] opacity. */
fun Color.withAlpha(alpha: Float): Color = copy(alpha = alpha)
