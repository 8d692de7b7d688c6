package app.density

import fontscale.ScaleConverter

// Density whose sp conversions go through a ScaleConverter.
data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: ScaleConverter,
) : Density {

    override fun toPx(sp: TextUnit): Float {
        // Any unit other than sp throws IllegalStateException here instead of converting a wrong
        // value.
        check(sp.isSp) { "Only Sp can convert to Px" }
        return converter.convertToPx(sp.value)
    }

    override fun toSp(px: Float): TextUnit = converter.convertToSp(px).sp
}
