package app.player.ui

import androidx.media3.common.Tracks
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.media3.exoplayer.ExoPlayer

class PlayerDisposableEffect(
        private val stateK: MutableState<Any?>,
        private val stateL: MutableState<Boolean>,
        private val stateM: MutableState<Long>,
        private val stateN: MutableState<Long>,
        private val stateO: MutableState<Long>,
        private val stateS: MutableState<Boolean>,
        private val stateT: MutableState<Long>,
        private val stateU: MutableState<Long>,
        private val stateV: MutableState<Boolean>,
        private val stateW: MutableState<Tracks.Group?>,
        private val stateY: MutableState<Boolean>,
        private val stateX: MutableIntState,
        private val stateP: MutableLongState,
        private val player: ExoPlayer,
        private val listQ: SnapshotStateList<Any?>,
        private val listR: SnapshotStateList<Any?>) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * A new listener is attached each time the effect starts, and onDispose removes that same
     * instance.
     */
    override fun invoke(p0: DisposableEffectScope): DisposableEffectResult {
        // The states are handed on in the listener's order; their declared types here are looser
        // than the listener's, hence the casts.
        @Suppress("UNCHECKED_CAST")
        val listener = PlayerEventListener(stateK as MutableState<Boolean>, stateL, stateM as MutableState<Boolean>, stateN as MutableState<() -> Unit>, stateO as MutableState<Boolean>, stateS as MutableState<String?>, stateT as MutableState<String?>, stateU as MutableState<String>, stateV as MutableState<List<String>>, stateW as MutableState<Set<Int>>, stateY as MutableState<Set<Int>>, stateX, stateP, player, listQ as SnapshotStateList<TrackEntry>, listR as SnapshotStateList<TrackEntry>)
        player.addListener(listener)
        // Removing the listener on dispose stops player events from writing into states of a
        // composition that has left, and re-entering the effect never leaves two listeners
        // attached.
        return p0.onDispose {
            player.removeListener(listener)
        }
    }

}
