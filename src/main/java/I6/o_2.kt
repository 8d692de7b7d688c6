/*
 * Loads a painter for a wrapped drawable inside the caller's composition.
 */
package I6

import R.composeIn
import R.m_2
import androidx.compose.ui.graphics.painter.Painter
import org.jetbrains.compose.resources.painterResource

/** compose-resources' painterResource(resource). */
object o_2 {
    /**
     * Unwraps e_2 to its DrawableResource; changed is never read.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(resource: e_2, composer: m_2, changed: Int): Painter = composeIn(composer) { painterResource(resource.resource) }
}
