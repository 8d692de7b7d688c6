package z

import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import R.composeIn
import R.m_2

/** foundation-layout's Spacer(modifier). */
object c_2 {
    @JvmStatic
    fun b(composer: m_2, modifier: Modifier) = composeIn(composer) { Spacer(modifier) }
}
