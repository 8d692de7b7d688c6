/*
 * Wraps one integer pixel count as a Dimension value. Equality, hashing and text form all depend
 * on px alone, so equal counts compare equal.
 */
package app.geometry;

public final class Pixels implements Dimension {

    public final int px;

    public Pixels(int px) {
        this.px = px;
    }

    public final boolean equals(Object other) {
        return this == other || ((other instanceof Pixels) && this.px == ((Pixels)other).px);
    }

    public final int hashCode() {
        return Integer.hashCode(this.px);
    }

    @Override
    public final String toString() {
        return "Pixels(px=" + this.px + ")";
    }
}
