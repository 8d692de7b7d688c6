package ui.theme;

import K0.K_2;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import O.K1_2;

public abstract class TypographyDefaults {
    /**
     * Holds defaultTypography in a class of its own, built on first use after TextStyles is complete.
     * TextStyles' initializer calls createTextStyle, which initializes TypographyDefaults; building
     * defaultTypography there read TextStyles' fields while they were still null.
     */
    public static final class Holder {
    public static final K1_2 defaultTypography;

    static {
        TextStyle displayLarge = TextStyles.displayLarge;
        // Fifteen positional slots are filled here. displaySmall fills two consecutive slots, so
        // removing one entry shifts every later style.
        defaultTypography = new K1_2(
                TextStyles.displayLarge,
                TextStyles.displayMedium,
                TextStyles.displaySmall,
                TextStyles.displaySmall,
                TextStyles.headlineLarge,
                TextStyles.headlineMedium,
                TextStyles.headlineSmall,
                TextStyles.titleSmall,
                TextStyles.labelLarge,
                TextStyles.bodyMedium,
                TextStyles.labelSmall,
                TextStyles.overline,
                TextStyles.captionMedium,
                TextStyles.overlineEmphasis,
                TextStyles.microEmphasis);
    }
    }

    /**
     * fontSize goes through c4.a_2.C and both doubles through c4.a_2.B. The font family is always
     * FontFamily.Default, and the other K_2 arguments are fixed.
     */
    public static final TextStyle createTextStyle(int fontSize, FontWeight fontWeight, double lineHeight, double letterSpacing) {
        FontFamily fontFamily = FontFamily.Companion.getDefault();
        long fontSizeValue = c4.a_2.C(fontSize);
        long lineHeightValue = c4.a_2.B(lineHeight);
        long letterSpacingValue = c4.a_2.B(letterSpacing);
        return new K_2(
                0L,
                fontSizeValue,
                fontWeight,
                fontFamily,
                letterSpacingValue,
                null,
                0,
                lineHeightValue,
                16645977
        ).a;
    }
}
