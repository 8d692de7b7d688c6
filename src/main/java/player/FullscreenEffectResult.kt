package player

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer
import insets.InsetsController

/**
 * What the player's fullscreen effect leaves behind: on leaving, the [activity] gets back the
 * orientation it had ([requestedOrientation]) and the system bars show again.
 */
class FullscreenEffectResult(
    val player: ExoPlayer,
    val activity: Activity?,
    val requestedOrientation: Int?,
    val insetsController: InsetsController?,
) : DisposableEffectResult {
    override fun dispose() {
        activity?.requestedOrientation = requestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        insetsController?.showSystemBars()
    }
}
