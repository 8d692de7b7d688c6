/*
 * Resolves every request to Size.DEFAULT at once: it returns the value directly and never uses the
 * continuation. Any two instances are equal, and each hashes as Size.DEFAULT.
 */
package app.geometry;

import kotlin.coroutines.Continuation;

public final class RealSizeResolver implements SizeResolver {

    @Override
    public final Object resolve(Continuation continuation) {
        return Size.DEFAULT;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RealSizeResolver)) return false;
        return true;
    }

    public final int hashCode() {
        return Size.DEFAULT.hashCode();
    }

    public final String toString() {
        return "RealSizeResolver(size=" + Size.DEFAULT + ")";
    }
}
