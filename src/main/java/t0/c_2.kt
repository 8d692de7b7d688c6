package t0

import I6.e_2
import app.resources.drawable.ComposeIconRegistry

/** The generated resource accessors that the shrinker kept apart: [F] is the app's logo icon (logo_icon). */
object c_2 {
    @JvmStatic
    fun F(): e_2 = ComposeIconRegistry.logoIcon.value as e_2
}
