package engine

import androidx.media3.common.PlaybackParameters
import androidx.media3.exoplayer.ExoPlayer

/** Media3's ExoPlayer, as the shared lambda classes name it. */
typealias PlayerEngine = ExoPlayer

/** ExoPlayer.setPlaybackParameters(parameters) */
fun PlayerEngine.applySpeedParameters(parameters: PlaybackParameters) = setPlaybackParameters(parameters)

/** ExoPlayer.getDuration() */
fun PlayerEngine.durationMs(): Long = duration

/** ExoPlayer.getCurrentPosition() */
fun PlayerEngine.positionMs(): Long = currentPosition
