/*
 * Three Color constants. primaryDark is assigned in the static block, and StatusColors.error reads
 * it.
 */
package ui.theme;

import androidx.compose.ui.graphics.Color;

import k0.M;

public abstract class PrimaryColors {
    public static final Color primary = M.d(0xFF4ADE80L);
    public static final Color primaryVariant = M.d(0xFF246BFDL);
    public static final Color primaryDark;

    static {
        M.d(0xFFFACC15L);
        primaryDark = M.d(0xFFF75555L);
        M.d(0xFFD8D8D8L);
        M.d(0xFFC1232FL);
    }

}
