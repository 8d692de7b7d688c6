/*
 * Converts between sp and dp by interpolating over two paired control-point arrays, in either
 * direction. Equality, hashing and the string form all use the arrays' contents.
 */
package fontscale

import V5.Interpolation

/**
 * Implementation of [androidx.compose.ui.unit.fontscaling.FontScaleConverter] that converts between sp and dp by interpolating over
 * the matching control points in `fromSpValues` and `toDpValues`.
 */
class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray,
) : androidx.compose.ui.unit.fontscaling.FontScaleConverter {

    init {
        // Mismatched or empty arrays make construction throw IllegalArgumentException, so every
        // converter has at least one control-point pair.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun convertSpToDp(sp: Float): Float {
        return Interpolation.interpolate(sp, fromSpValues, toDpValues)
    }

    override fun convertDpToSp(dp: Float): Float {
        // The reverse conversion uses the same arrays swapped, so the dp values become the lookup
        // keys.
        return Interpolation.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false

        // Arrays are compared by content, so converters built from separate but equal arrays are
        // equal, and hashCode below stays consistent with that.
        if (!fromSpValues.contentEquals(other.fromSpValues)) return false
        return toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
            "fromSpValues=${fromSpValues.contentToString()}" +
            ", toDpValues=${toDpValues.contentToString()}" +
            "}"
    }
}
