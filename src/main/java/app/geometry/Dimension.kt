package app.geometry

/** coil3's Dimension, as the copied size classes name it: a side in whole pixels ([Pixels]) or undefined. */
interface Dimension

/** coil3's Dimension.Undefined. */
object UndefinedDimension : Dimension {
    override fun toString() = "Undefined"
}
