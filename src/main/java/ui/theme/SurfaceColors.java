package ui.theme;

import androidx.compose.ui.graphics.Color;

import k0.M;

/**
 * Opaque 0xAARRGGBB literals, each passed to M.d.
 */
public abstract class SurfaceColors {

    public static final Color surfaceLight = M.d(0xFFE21221L);
    public static final Color surfaceDark;

    static {
        M.d(0xFFC40811L);
        surfaceDark = M.d(0xFFFFD300L);
    }

    // The dark greys of the palette (the literals StatusColors holds): cards and sheets, dialogs and
    // panels on them, and the unfilled track of a progress bar.
    public static final Color surface = M.d(0xFF181A20L);
    public static final Color dialog = M.d(0xFF1F222AL);
    public static final Color panel = M.d(0xFF1F222AL);
    public static final Color track = M.d(0xFF35383FL);
}
