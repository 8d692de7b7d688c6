package compat

import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat
import insets.InsetsController
import keyboard.KeyboardHost

/**
 * WindowInsetsControllerCompat's implementation: [variant] 0 works through the view's system-UI
 * flags (before API 30), any other through the window's own WindowInsetsController ([target]).
 */
class ControllerImpl(private val window: Window, private val view: View, private val compat: WindowInsetsControllerCompat) {
    val variant: Int = if (Build.VERSION.SDK_INT >= 30) 1 else 0

    /** Variant 0: the keyboard's host; otherwise the window's WindowInsetsController. */
    val target: Any
        get() = if (variant == 0) KeyboardHost(InsetsController(window, view)) else window.insetsController!!

    /** Hidden bars come back for a while with a swipe from the edge. */
    fun prepareSystemBars() {
        compat.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /** Adds [flag] to the view's system-UI flags. */
    @Suppress("DEPRECATION")
    fun addSystemUiFlag(flag: Int) {
        view.systemUiVisibility = view.systemUiVisibility or flag
    }
}
