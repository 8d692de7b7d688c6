package app.player.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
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
        private val stateW: MutableState<P1.c0_2?>,
        private val stateY: MutableState<Boolean>,
        private val stateX: R.c0_2,
        private val stateP: R.d0_2,
        private val player: ExoPlayer,
        private val listQ: SnapshotStateList<Any?>,
        private val listR: SnapshotStateList<Any?>) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * A new listener is attached each time the effect starts, and onDispose removes that same
     * instance.
     */
    override fun invoke(p0: DisposableEffectScope): DisposableEffectResult {
        val listener = PlayerEventListener(stateK,stateL,stateM,stateN,stateO,stateS,stateT,stateU,stateV,stateW,stateY,stateX,stateP,player,listQ,listR)
        player.addListener(listener)
        // Removing the listener on dispose stops player events from writing into states of a
        // composition that has left, and re-entering the effect never leaves two listeners
        // attached.
        return p0.onDispose {
            player.removeListener(listener)
        }
    }

}
