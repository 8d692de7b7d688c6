package ui.theme;

import androidx.compose.ui.graphics.Color;

import k0.M;

/**
 * Uses M.c with int literals whose top byte 0x14 is alpha 20 of 255, about 7.8 percent.
 */
public abstract class AccentColors {
    public static final Color accent = M.c(0x14E21221);

    public static final Color accentVariant;

    static {
        M.c(0x147210FF);
        M.c(0x14335EF7);
        M.c(0x14FF9800);
        accentVariant = M.c(0x14FACC15);
        M.c(0x144CAF50);
        M.c(0x1400BCD4);
    }

    // The opaque brand red that the accent tint above is made from.
    public static final Color primary = SurfaceColors.surfaceLight;
}
