package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** foundation-layout's padding modifiers (PaddingKt), sizes in dp (plain floats or the theme's Dp), and [d] aspectRatio. */
object a_2 {
    /** padding(all) */
    @JvmStatic
    fun i(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun i(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

    /** padding(horizontal, vertical) */
    @JvmStatic
    fun j(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun j(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal, vertical)

    /** padding(horizontal, vertical) with defaults: bit 0 of [defaults] leaves horizontal at 0, bit 1 vertical. */
    @JvmStatic
    fun k(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(if ((defaults and 1) != 0) 0.dp else horizontal.dp, if ((defaults and 2) != 0) 0.dp else vertical.dp)

    @JvmStatic
    fun k(modifier: Modifier, horizontal: Float, vertical: Dp, defaults: Int): Modifier = k(modifier, horizontal, vertical.value, defaults)

    /** PaddingValues(horizontal, vertical) with defaults as [k]'s. */
    @JvmStatic
    fun a(horizontal: Float, vertical: Dp, defaults: Int): PaddingValues =
        PaddingValues(if ((defaults and 1) != 0) 0.dp else horizontal.dp, if ((defaults and 2) != 0) 0.dp else vertical)

    /** padding(start, top, end, bottom) with defaults: bits 0 to 3 of [defaults] leave the side at 0. */
    @JvmStatic
    fun m(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier {
        fun side(value: Float, bit: Int) = if ((defaults and bit) != 0) 0.dp else value.dp
        return modifier.padding(side(start, 1), side(top, 2), side(end, 4), side(bottom, 8))
    }

    /** aspectRatio(ratio): the height follows the width. */
    @JvmStatic
    fun d(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)
}
