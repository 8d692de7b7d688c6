/*
 * Builds the app's TextStyle constants once, on first use of the class, each through
 * TypographyDefaults.createTextStyle from size, weight, line height and letter spacing. The static
 * block must assign each blank final exactly once. The alias fields at the end reuse those objects
 * rather than building new ones. TypographyDefaults.Holder reads these fields to assemble its
 * K1_2.
 */
package ui.theme;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

public final class TextStyles {
    public static final TextStyle displayLarge;
    public static final TextStyle displayMedium;
    public static final TextStyle displaySmall;
    public static final TextStyle headlineLarge;
    public static final TextStyle headlineMedium;
    public static final TextStyle headlineSmall;
    public static final TextStyle titleMedium;
    public static final TextStyle titleSmall;
    public static final TextStyle bodyMedium;
    public static final TextStyle labelLarge;
    public static final TextStyle labelMedium;
    public static final TextStyle labelSmall;
    public static final TextStyle captionMedium;
    public static final TextStyle overline;
    public static final TextStyle overlineVariant;
    public static final TextStyle overlineEmphasis;
    public static final TextStyle micro;
    public static final TextStyle microEmphasis;

    static {
        // Display and headline styles are Bold with spacing 0.0 and a line height of 1.2 times the
        // size; 48 gives 57.6 and 20 gives 24.0.
        displayLarge = TypographyDefaults.createTextStyle(48, FontWeight.Companion.getBold(), 57.6, 0.0);
        displayMedium = TypographyDefaults.createTextStyle(40, FontWeight.Companion.getBold(), 48.0, 0.0);
        displaySmall = TypographyDefaults.createTextStyle(32, FontWeight.Companion.getBold(), 38.4, 0.0);
        headlineLarge = TypographyDefaults.createTextStyle(24, FontWeight.Companion.getBold(), 28.8, 0.0);
        headlineMedium = TypographyDefaults.createTextStyle(20, FontWeight.Companion.getBold(), 24.0, 0.0);
        headlineSmall = TypographyDefaults.createTextStyle(18, FontWeight.Companion.getBold(), 21.6, 0.0);
        // Sizes 18, 16 and 14 use line height 1.4 times font size and spacing 0.2, e.g. 16 gives
        // 22.4. Each size steps through Normal, Medium, SemiBold, Bold in that order.
        TypographyDefaults.createTextStyle(18, FontWeight.Companion.getNormal(), 25.2, 0.2);
        titleMedium = TypographyDefaults.createTextStyle(18, FontWeight.Companion.getMedium(), 25.2, 0.2);
        titleSmall = TypographyDefaults.createTextStyle(18, FontWeight.Companion.getSemiBold(), 25.2, 0.2);
        TypographyDefaults.createTextStyle(18, FontWeight.Companion.getBold(), 25.2, 0.2);
        bodyMedium = TypographyDefaults.createTextStyle(16, FontWeight.Companion.getNormal(), 22.4, 0.2);
        TypographyDefaults.createTextStyle(16, FontWeight.Companion.getMedium(), 22.4, 0.2);
        labelLarge = TypographyDefaults.createTextStyle(16, FontWeight.Companion.getSemiBold(), 22.4, 0.2);
        labelMedium = TypographyDefaults.createTextStyle(16, FontWeight.Companion.getBold(), 22.4, 0.2);
        // labelSmall and captionMedium both use size 14, Normal and SemiBold respectively, despite
        // their differing name prefixes.
        labelSmall = TypographyDefaults.createTextStyle(14, FontWeight.Companion.getNormal(), 19.6, 0.2);
        TypographyDefaults.createTextStyle(14, FontWeight.Companion.getMedium(), 19.6, 0.2);
        captionMedium = TypographyDefaults.createTextStyle(14, FontWeight.Companion.getSemiBold(), 19.6, 0.2);
        TypographyDefaults.createTextStyle(14, FontWeight.Companion.getBold(), 19.6, 0.2);
        // Sizes 12 and 10 return to the 1.2 line-height ratio but keep spacing 0.2; 12 gives 14.4
        // and 10 gives 12.0.
        overline = TypographyDefaults.createTextStyle(12, FontWeight.Companion.getNormal(), 14.4, 0.2);
        overlineVariant = TypographyDefaults.createTextStyle(12, FontWeight.Companion.getMedium(), 14.4, 0.2);
        overlineEmphasis = TypographyDefaults.createTextStyle(12, FontWeight.Companion.getSemiBold(), 14.4, 0.2);
        TypographyDefaults.createTextStyle(12, FontWeight.Companion.getBold(), 14.4, 0.2);
        micro = TypographyDefaults.createTextStyle(10, FontWeight.Companion.getNormal(), 12.0, 0.2);
        TypographyDefaults.createTextStyle(10, FontWeight.Companion.getMedium(), 12.0, 0.2);
        microEmphasis = TypographyDefaults.createTextStyle(10, FontWeight.Companion.getSemiBold(), 12.0, 0.2);
        TypographyDefaults.createTextStyle(10, FontWeight.Companion.getBold(), 12.0, 0.2);
    }

    // Names other screens use for the styles above.
    public static final TextStyle title = headlineSmall;
    /**
     * These aliases are declared after the static block so that, under textual initialization
     * order, they read styles already assigned. header and title share headlineSmall, button is
     * labelLarge at 16 SemiBold, and bodySmall is labelSmall at 14 Normal.
     */
    public static final TextStyle header = headlineSmall;
    public static final TextStyle sectionTitle = titleSmall;
    public static final TextStyle body = bodyMedium;
    public static final TextStyle bodySmall = labelSmall;
    public static final TextStyle button = labelLarge;
}
