package ui.theme;

import androidx.compose.ui.graphics.Color;

import k0.M;

/**
 * Opaque 0xAARRGGBB literals, each passed to M.d.
 */
public abstract class StatusColors {
    public static final Color success = M.d(0xFF181A20L);
    public static final Color warning = M.d(0xFF1F222AL);
    public static final Color info = M.d(0xFF35383FL);
    // The red that error text uses (PrimaryColors.primaryDark, F75555).
    public static final Color error = PrimaryColors.primaryDark;
}
