/*
 * Draws the splash loading icon at 60 dp and turns it from 0 to 360 degrees over 1500 ms with
 * linear easing. The angle reaches the image through a graphics layer block, SpinnerRotationLayer
 * kind 11, that sets rotationZ from the rotation state.
 */
package app.ui.util

import app.resources.drawable.ComposeIconRegistry
import androidx.compose.animation.core.LinearEasing
import androidx.compose.runtime.Composer
import R.m_2

/** The splash loading icon at 60 dp, turning once every 1500 ms (compiled form; app.ui.LoadingIndicator calls it). */
fun SplashSpinner(composer: m_2, changed: Int) {
    val c = composer as R.q_2
    c.X(-871878151)
    if (changed == 0 && c.C()) {
        c.Q()
    } else {
        val rotation = t.d_2.f(
            t.d_2.o("splash-spinner", c, 0),
            360.0f,
            t.d_2.n(t.d_2.q(1500, 0, LinearEasing, 2), 1, 4),
            "rotation",
            c,
            29112,
            0
        )
        val logo = I6.o_2.b(ComposeIconRegistry.icSplashLoading.value as I6.e_2, c, 0)
        val logoSize = androidx.compose.foundation.layout.c_2.j(d0.n_2.b, 60f)
        c.V(5004770)
        val rotationChanged = c.f(rotation)
        var remembered = c.L()
        // A new layer block over this rotation is built and stored only when rotationChanged is
        // true or the slot read back is Composer.Empty; otherwise the stored block is reused.
        if (rotationChanged || remembered === Composer.Empty) {
            remembered = SpinnerRotationLayer(11, rotation)
            c.f0(remembered)
        }
        val graphicsBlock = remembered as (Any?) -> Any?
        c.p(false)
        G3.g_2.g(logo, null, androidx.compose.ui.graphics.a_2.a(logoSize, graphicsBlock), null, null, 0.0f, null, c, 48, 120)
    }
    val scope = c.u()
    if (scope != null) {
        // NoArgumentRestart case 16 calls SplashSpinner again with changed or 1.
        scope.d = NoArgumentRestart(changed, 16)
    }
}
