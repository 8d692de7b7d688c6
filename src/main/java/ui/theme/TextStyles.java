package ui.theme;

import androidx.compose.ui.text.TextStyle;

/**
 * All styles share one font family and differ only in size, weight, line height and letter
 * spacing.
 */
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
        // Display and headline sizes use line height 1.2 times font size with no letter spacing,
        // e.g. 48 gives 57.6.
        displayLarge = TypographyDefaults.createTextStyle(48, P0.k_2.o, 57.6, 0.0);
        displayMedium = TypographyDefaults.createTextStyle(40, P0.k_2.o, 48.0, 0.0);
        displaySmall = TypographyDefaults.createTextStyle(32, P0.k_2.o, 38.4, 0.0);
        headlineLarge = TypographyDefaults.createTextStyle(24, P0.k_2.o, 28.8, 0.0);
        headlineMedium = TypographyDefaults.createTextStyle(20, P0.k_2.o, 24.0, 0.0);
        headlineSmall = TypographyDefaults.createTextStyle(18, P0.k_2.o, 21.6, 0.0);
        // Sizes 18, 16 and 14 use line height 1.4 times font size and spacing 0.2, e.g. 16 gives
        // 22.4. Each size steps through P0.k_2.l, m, n, o in that order.
        TypographyDefaults.createTextStyle(18, P0.k_2.l, 25.2, 0.2);
        titleMedium = TypographyDefaults.createTextStyle(18, P0.k_2.m, 25.2, 0.2);
        titleSmall = TypographyDefaults.createTextStyle(18, P0.k_2.n, 25.2, 0.2);
        TypographyDefaults.createTextStyle(18, P0.k_2.o, 25.2, 0.2);
        bodyMedium = TypographyDefaults.createTextStyle(16, P0.k_2.l, 22.4, 0.2);
        TypographyDefaults.createTextStyle(16, P0.k_2.m, 22.4, 0.2);
        labelLarge = TypographyDefaults.createTextStyle(16, P0.k_2.n, 22.4, 0.2);
        labelMedium = TypographyDefaults.createTextStyle(16, P0.k_2.o, 22.4, 0.2);
        labelSmall = TypographyDefaults.createTextStyle(14, P0.k_2.l, 19.6, 0.2);
        TypographyDefaults.createTextStyle(14, P0.k_2.m, 19.6, 0.2);
        captionMedium = TypographyDefaults.createTextStyle(14, P0.k_2.n, 19.6, 0.2);
        TypographyDefaults.createTextStyle(14, P0.k_2.o, 19.6, 0.2);
        // Sizes 12 and 10 return to 1.2 times font size, e.g. 12 gives 14.4, keeping spacing 0.2.
        overline = TypographyDefaults.createTextStyle(12, P0.k_2.l, 14.4, 0.2);
        overlineVariant = TypographyDefaults.createTextStyle(12, P0.k_2.m, 14.4, 0.2);
        overlineEmphasis = TypographyDefaults.createTextStyle(12, P0.k_2.n, 14.4, 0.2);
        TypographyDefaults.createTextStyle(12, P0.k_2.o, 14.4, 0.2);
        micro = TypographyDefaults.createTextStyle(10, P0.k_2.l, 12.0, 0.2);
        TypographyDefaults.createTextStyle(10, P0.k_2.m, 12.0, 0.2);
        microEmphasis = TypographyDefaults.createTextStyle(10, P0.k_2.n, 12.0, 0.2);
        TypographyDefaults.createTextStyle(10, P0.k_2.o, 12.0, 0.2);
    }

    // Names other screens use for the styles above.
    public static final TextStyle title = headlineSmall;
    public static final TextStyle header = headlineSmall;
    public static final TextStyle sectionTitle = titleSmall;
    public static final TextStyle body = bodyMedium;
    public static final TextStyle bodySmall = labelSmall;
    public static final TextStyle button = labelLarge;
}
