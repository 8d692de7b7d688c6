/*
 * Loops every 500 ms while the scope is active, copying the player's position into state and
 * reporting position and duration to onPosition.
 */
package app.player.ui

import androidx.compose.runtime.MutableLongState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun pollPosition(
    scope: CoroutineScope,
    player: ExoPlayer,
    onPosition: (Long, Long) -> Unit,
    positionMs: MutableLongState,
    durationMs: MutableLongState,
) {
    while (scope.isActive) {
        val position = player.currentPosition
        positionMs.longValue = position
        // Duration is read only until a positive value is stored; an unknown or non-positive value
        // is kept as 0 and retried on the next tick.
        if (durationMs.longValue <= 0L) {
            durationMs.longValue = player.duration
                .takeIf { it > 0 } ?: 0L
        }
        onPosition(positionMs.longValue, durationMs.longValue)
        delay(500L)
    }
}
