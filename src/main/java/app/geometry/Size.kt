/*
 * Pairs a width and height; DEFAULT leaves both undefined.
 */
package app.geometry

data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        @JvmField
        val DEFAULT = Size(UndefinedDimension, UndefinedDimension)
    }
}
