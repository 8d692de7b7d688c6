/*
 * Serves as a Compose DisposableEffect body that ties a PlayerEventListener to the ExoPlayer for
 * as long as the effect stays in composition. Each run builds a fresh listener over the shared
 * Compose states and track lists, registers it on the player, and returns a disposal result that
 * unregisters that same listener. The listener can therefore write those states only between the
 * effect's start and its disposal.
 */
package app.player.ui

import androidx.media3.common.Tracks
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.media3.exoplayer.ExoPlayer

/**
 * The constructor only stores the states; nothing touches the player until Compose runs the
 * effect.
 */
class PlayerDisposableEffect(
        private val isPlaying: MutableState<Any?>,
        private val playWhenReady: MutableState<Boolean>,
        private val hasNextSource: MutableState<Long>,
        private val onPlaybackEnded: MutableState<Long>,
        private val isBuffering: MutableState<Long>,
        private val selectedSubtitleTrack: MutableState<Boolean>,
        private val selectedAudioTrack: MutableState<Long>,
        private val subtitleText: MutableState<Long>,
        private val sourceList: MutableState<Boolean>,
        private val failedSourceIndices: MutableState<Tracks.Group?>,
        private val failedIndices: MutableState<Boolean>,
        private val sourceIndex: MutableIntState,
        private val durationState: MutableLongState,
        private val player: ExoPlayer,
        private val subtitleTracks: SnapshotStateList<Any?>,
        private val audioTracks: SnapshotStateList<Any?>) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The states are handed on in the listener's order; their declared types here are looser
        // than the listener's, hence the casts.
        @Suppress("UNCHECKED_CAST")
        val listener = PlayerEventListener(isPlaying as MutableState<Boolean>, playWhenReady, hasNextSource as MutableState<Boolean>, onPlaybackEnded as MutableState<() -> Unit>, isBuffering as MutableState<Boolean>, selectedSubtitleTrack as MutableState<String?>, selectedAudioTrack as MutableState<String?>, subtitleText as MutableState<String>, sourceList as MutableState<List<String>>, failedSourceIndices as MutableState<Set<Int>>, failedIndices as MutableState<Set<Int>>, sourceIndex, durationState, player, subtitleTracks as SnapshotStateList<TrackEntry>, audioTracks as SnapshotStateList<TrackEntry>)
        player.addListener(listener)
        // The closure captures this exact listener instance, so removal undoes only this run's
        // registration. When Compose restarts the effect, the old listener is removed before the
        // next one is added.
        return scope.onDispose {
            player.removeListener(listener)
        }
    }

}
