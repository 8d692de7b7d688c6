/*
 * Turns sixteen packed colour longs into a real SwitchColors, unpacking each one through the
 * companion's c as the instance is built.
 */
package O

import androidx.compose.material3.SwitchColors
import androidx.compose.ui.graphics.Color

/** Material3's SwitchColors, its sixteen colours given as packed Color longs in the constructor's order; the real one is [a]. */
class z1_2(
    checkedThumb: Long,
    checkedTrack: Long,
    checkedBorder: Long,
    checkedIcon: Long,
    uncheckedThumb: Long,
    uncheckedTrack: Long,
    uncheckedBorder: Long,
    uncheckedIcon: Long,
    disabledCheckedThumb: Long,
    disabledCheckedTrack: Long,
    disabledCheckedBorder: Long,
    disabledCheckedIcon: Long,
    disabledUncheckedThumb: Long,
    disabledUncheckedTrack: Long,
    disabledUncheckedBorder: Long,
    disabledUncheckedIcon: Long,
) {
    /**
     * The longs go to SwitchColors by position, so this constructor's order must match
     * SwitchColors' own; swapping two arguments swaps those colours without any error.
     */
    @JvmField
    val a = SwitchColors(
        c(checkedThumb), c(checkedTrack), c(checkedBorder), c(checkedIcon),
        c(uncheckedThumb), c(uncheckedTrack), c(uncheckedBorder), c(uncheckedIcon),
        c(disabledCheckedThumb), c(disabledCheckedTrack), c(disabledCheckedBorder), c(disabledCheckedIcon),
        c(disabledUncheckedThumb), c(disabledUncheckedTrack), c(disabledUncheckedBorder), c(disabledUncheckedIcon),
    )

    /**
     * Private, so it serves only the field initializer above.
     */
    private companion object {
        // toULong keeps all 64 bits, so a long with the top bit set reaches Color as the same bit
        // pattern rather than a negative number.
        fun c(packed: Long) = Color(packed.toULong())
    }
}
