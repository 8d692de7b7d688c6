package app.callback

import C0.C1_2
import P5.L_2
import R.o0_2
import R.t0_2
import android.view.View

/**
 * Suspends on [composition]'s flow; afterwards, also on failure or cancellation, clears the view's
 * tag 2131361857 if it still refers to [composition].
 */
class DetachTagCoroutine(val composition: t0_2, val view: View) {
    suspend fun run() {
        try {
            L_2.f(composition.r, o0_2(2, null))
        } finally {
            // Identity check, so the tag is left alone if another composition has replaced it in
            // the meantime.
            if (C1_2.b(view) === composition) {
                view.setTag(2131361857, null)
            }
        }
    }
}
