/*
 * Maps the names screens use for text styles onto TextStyles' styles, several names to one style;
 * each field is read once when its object first loads, and editing a TextStyles entry restyles
 * every name mapped to it.
 */
package ui.theme

import androidx.compose.ui.text.TextStyle

/** The type names screens use, each one of [TextStyles]' styles. */
object AppTypography {
    val headlineMedium: TextStyle = TextStyles.headlineMedium
    val bodyMedium: TextStyle = TextStyles.bodyMedium
    val bodySmall: TextStyle = TextStyles.bodySmall
    val labelLarge: TextStyle = TextStyles.labelLarge
    /**
     * The only display style among these mappings.
     */
    val rankNumber: TextStyle = TextStyles.displaySmall
    val sectionTitle: TextStyle = TextStyles.headlineSmall
    val sheetTitle: TextStyle = TextStyles.headlineSmall
    val cardHeading: TextStyle = TextStyles.labelMedium
    val optionLabel: TextStyle = TextStyles.bodyMedium
    val cardTitle: TextStyle = TextStyles.captionMedium
    val sectionLabel: TextStyle = TextStyles.captionMedium
    /**
     * Despite its name, body takes labelSmall, as AppTextStyles.body does.
     */
    val body: TextStyle = TextStyles.labelSmall
    val sheetCaption: TextStyle = TextStyles.labelSmall
    val caption: TextStyle = TextStyles.overline
    val cardMeta: TextStyle = TextStyles.overline
    /**
     * badgeLabel and tagLabel are the only emphasis variants here.
     */
    val badgeLabel: TextStyle = TextStyles.overlineEmphasis
    val tagLabel: TextStyle = TextStyles.microEmphasis
}

/** More type names screens use, each one of [TextStyles]' styles. */
object AppTextStyles {
    val title: TextStyle = TextStyles.headlineMedium
    val shareSheetTitle: TextStyle = TextStyles.headlineSmall
    val filterSheetTitle: TextStyle = TextStyles.headlineSmall
    val label: TextStyle = TextStyles.captionMedium
    val body: TextStyle = TextStyles.labelSmall
    val caption: TextStyle = TextStyles.overline
}

/** Material-style type names screens use, each one of [TextStyles]' styles. */
object ThemeStyles {
    /**
     * titleLarge takes headlineSmall, the same style as sectionTitle and sheetTitle.
     */
    val titleLarge: TextStyle = TextStyles.headlineSmall
}
