package x6

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.profile.ChangePasswordTopBar
import R.composeIn
import R.m_2

/** foundation's border modifier ([n]: border(width dp, color, shape), the colour a packed Color long) and [g] the app's top bar. */
object l_2 {
    @JvmStatic
    fun n(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, Color(color.toULong()), shape)

    /** A screen's top bar: back, running [onBack], and [title] (the app's ChangePasswordTopBar). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun g(title: String, onBack: () -> Any?, composer: m_2, changed: Int) = composeIn(composer) { ChangePasswordTopBar(title) { onBack() } }
}
