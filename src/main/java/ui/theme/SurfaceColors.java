package ui.theme;

import k0.M;

/**
 * Opaque 0xAARRGGBB literals, each passed to M.d.
 */
public abstract class SurfaceColors {

    public static final long surfaceLight = M.d(0xFFE21221L);
    public static final long surfaceDark;

    static {
        M.d(0xFFC40811L);
        surfaceDark = M.d(0xFFFFD300L);
    }
}
