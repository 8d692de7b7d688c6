/*
 * Exposes one Color, white, from a field initializer. Java runs that before the static block's M.d
 * calls, since class initialization follows textual order. Everything runs once, on first use of
 * the class.
 */
package ui.theme;

import androidx.compose.ui.graphics.Color;

import k0.M;

public abstract class BaseColors {
    public static final Color white = M.d(0xFFFFFFFFL);

    static {
        M.d(0xFF000000L);
        M.d(0xFFF44336L);
        M.d(0xFFE91E63L);
        M.d(0xFF9C27B0L);
        M.d(0xFF673AB7L);
        M.d(0xFF3F51B5L);
        M.d(0xFF2196F3L);
        M.d(0xFF03A9F4L);
        M.d(0xFF00BCD4L);
        M.d(0xFF009688L);
        M.d(0xFF4CAF50L);
        M.d(0xFF8BC34AL);
        M.d(0xFFCDDC39L);
        M.d(0xFFFFEB3BL);
        M.d(0xFFFFC107L);
        M.d(0xFFFF9800L);
        M.d(0xFFFF5722L);
        M.d(0xFF795548L);
        M.d(0xFF607D8BL);
    }
}
