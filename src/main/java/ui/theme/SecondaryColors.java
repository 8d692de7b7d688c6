/*
 * Two Color constants. secondary comes from its initializer, and secondaryVariant is assigned once
 * in the static block.
 */
package ui.theme;

import androidx.compose.ui.graphics.Color;

import k0.M;

public abstract class SecondaryColors {
    public static final Color secondary = M.d(0xFFFFF5F6L);
    public static final Color secondaryVariant;

    static {
        M.d(0xFFF4ECFFL);
        M.d(0xFFF6FAFDL);
        M.d(0xFFF2FFFCL);
        M.d(0xFFFFF8EDL);
        M.d(0xFFFFF5F5L);
        secondaryVariant = M.d(0xFFFFFEE0L);
    }
}
