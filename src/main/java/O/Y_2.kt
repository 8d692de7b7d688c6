package O

import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import R.composeIn
import R.m_2

/** Material3's Icon(painter, ...), as compiled-form code calls it. */
object Y_2 {
    /** Icon(painter, contentDescription, modifier, tint), the tint a packed Color long; bit 2 of [defaults] leaves the modifier, bit 3 the tint at its default. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: m_2, changed: Int, defaults: Int) =
        composeIn(composer) {
            if ((defaults and 8) != 0) {
                Icon(painter, contentDescription, if ((defaults and 4) != 0) Modifier else modifier ?: Modifier)
            } else {
                Icon(painter, contentDescription, if ((defaults and 4) != 0) Modifier else modifier ?: Modifier, Color(tint.toULong()))
            }
        }

    /** Icon(imageVector, ...): the same as [a] for a vector image. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: m_2, changed: Int, defaults: Int) =
        composeIn(composer) {
            if ((defaults and 8) != 0) {
                Icon(imageVector, contentDescription, if ((defaults and 4) != 0) Modifier else modifier ?: Modifier)
            } else {
                Icon(imageVector, contentDescription, if ((defaults and 4) != 0) Modifier else modifier ?: Modifier, Color(tint.toULong()))
            }
        }
}
