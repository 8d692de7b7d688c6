package insets

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import compat.ControllerImpl

/** androidx.core's WindowInsetsControllerCompat(window, view), as the player's fullscreen effect names it. */
class InsetsController(window: Window, view: View) {
    private val compat = WindowInsetsControllerCompat(window, view)

    /** The platform side of the controller (see [ControllerImpl]). */
    val impl: Any = ControllerImpl(window, view, compat)

    /** Hides the software keyboard. */
    fun hideKeyboard() = compat.hide(WindowInsetsCompat.Type.ime())

    /** Shows the status and navigation bars again. */
    fun showSystemBars() = compat.show(WindowInsetsCompat.Type.systemBars())
}
