package V5

import androidx.compose.ui.unit.fontscaling.FontScaleConverterTable

/** compose-ui-unit's lookup-and-interpolate over two control-point arrays, run by FontScaleConverterTable. */
object Interpolation {
    fun interpolate(value: Float, from: FloatArray, to: FloatArray): Float =
        FontScaleConverterTable(from, to).convertSpToDp(value)
}
