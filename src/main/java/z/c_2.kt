/*
 * Wraps two foundation-layout calls: b composes Spacer(modifier) in a lambda passed to composeIn
 * with the given composer, and f appends status bar padding to a modifier.
 */
package z

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import R.composeIn
import R.m_2

/** foundation-layout's Spacer(modifier) and [f] Modifier.statusBarsPadding(). */
object c_2 {
    @JvmStatic
    fun b(composer: m_2, modifier: Modifier) = composeIn(composer) { Spacer(modifier) }

    @JvmStatic
    fun f(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}
