/*
 * Shared Color constants named neutral50 to neutral900. Five are set in field initializers;
 * neutral700 and neutral900, as blank finals, must each be assigned exactly once in the static
 * block.
 */
package ui.theme;

import androidx.compose.ui.graphics.Color;

import k0.M;

public abstract class NeutralColors {

    public static final Color neutral50 = M.d(0xFFFAFAFAL);
    public static final Color neutral100 = M.d(0xFFF5F5F5L);
    public static final Color neutral200 = M.d(0xFFEEEEEEL);
    public static final Color neutral300 = M.d(0xFFE0E0E0L);
    public static final Color neutral400 = M.d(0xFFBDBDBDL);
    public static final Color neutral700;
    public static final Color neutral900;

    static {
        M.d(0xFF9E9E9EL);
        M.d(0xFF757575L);
        neutral700 = M.d(0xFF616161L);
        M.d(0xFF424242L);
        neutral900 = M.d(0xFF212121L);
    }
}
