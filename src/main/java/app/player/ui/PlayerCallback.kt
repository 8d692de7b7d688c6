package app.player.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

// kind 0: seeks to the given position, 1: creates the PlayerView, otherwise: rebinds the player to the view.
class PlayerCallback(
        private val player: ExoPlayer,
        private val kind: Int) : (Any?) -> Any {
    /**
     * arg must match kind (Long for 0, Context for 1, PlayerView otherwise); any other type throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                player.seekTo(arg as Long)
                // Unit is returned because the function type needs a non-null result.
                return Unit
            }
            1 -> {
                val view = PlayerView(arg as Context)
                view.player = player
                view.useController = false
                view.setBackgroundColor(android.graphics.Color.BLACK)
                view.setShowSubtitleButton(false)
                // The built-in subtitle view is hidden, so this view draws no cues.
                view.subtitleView?.visibility = View.GONE
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                return view
            }
            else -> {
                val view = arg as PlayerView
                view.player = player
                return Unit
            }
        }
    }

}
