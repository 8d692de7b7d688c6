package W0

import androidx.compose.ui.unit.Density

/** ui-unit's Density as the copied resource parser calls it: [q0] turns pixels into dp. */
class b_2(@JvmField val density: Density) {
    fun q0(px: Float): Float = with(density) { px.toDp().value }
}
