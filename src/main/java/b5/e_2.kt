package b5

import androidx.compose.ui.text.TextStyle
import ui.theme.TextStyles

/** The app's text styles (ui.theme.TextStyles), lettered by the shrinker in their declaration order; only the letters called. */
object e_2 {
    @JvmField val e: TextStyle = TextStyles.headlineMedium
    @JvmField val i: TextStyle = TextStyles.bodyMedium
    @JvmField val j: TextStyle = TextStyles.labelLarge
    @JvmField val k: TextStyle = TextStyles.labelMedium
    @JvmField val l: TextStyle = TextStyles.labelSmall
    @JvmField val m: TextStyle = TextStyles.captionMedium
    @JvmField val n: TextStyle = TextStyles.overline
    @JvmField val r: TextStyle = TextStyles.microEmphasis
}
