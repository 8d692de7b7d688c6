package d0

import androidx.compose.ui.Alignment

/** ui's Alignment companion, lettered in its declaration order from j (TopStart); only the letters called. */
object b_2 {
    @JvmField val j: Alignment = Alignment.TopStart
    @JvmField val n: Alignment = Alignment.Center
    @JvmField val r: Alignment = Alignment.BottomEnd
    @JvmField val s: Alignment.Vertical = Alignment.Top
    @JvmField val t: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val v: Alignment.Horizontal = Alignment.Start
    @JvmField val w: Alignment.Horizontal = Alignment.CenterHorizontally
}
