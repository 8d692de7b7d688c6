package ui.theme;

import k0.M;

/**
 * Opaque 0xAARRGGBB literals, each passed to M.d.
 */
public abstract class StatusColors {
    public static final long success = M.d(0xFF181A20L);
    public static final long warning = M.d(0xFF1F222AL);
    public static final long info = M.d(0xFF35383FL);
}
