/*
 * Waits as many milliseconds as the stored position, then stops playback and zeroes the position
 * unless the scope was cancelled meanwhile.
 */
package app.player.ui

import androidx.compose.runtime.MutableLongState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun resetPositionAtEnd(
    scope: CoroutineScope,
    player: ExoPlayer,
    positionMs: MutableLongState,
) {
    val storedPosition = positionMs.longValue
    // A zero or negative position returns at once, touching neither player nor state.
    if (storedPosition <= 0L) return
    delay(storedPosition)
    if (!scope.isActive) return
    player.playWhenReady = false
    positionMs.longValue = 0L
}
