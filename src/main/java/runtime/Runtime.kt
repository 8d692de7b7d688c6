package runtime

import androidx.compose.runtime.MutableLongState

/** Compose runtime's MutableState, as the player's progress code names it. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

/** Compose runtime's DisposableEffectScope, as the player's progress code names it. */
typealias DisposableEffectScope = androidx.compose.runtime.DisposableEffectScope

/** A position (or duration) in milliseconds that the player's progress code reads and seeks. */
typealias PlayerState = MutableLongState

/** Sets the held position to [positionMs]. */
fun PlayerState.seekTo(positionMs: Long) {
    longValue = positionMs
}
