/*
 * Implements the function type DisposableEffectScope -> WatchHistoryDisposable, so an instance can
 * serve as a disposable-effect body. The constructor captures everything the disposable needs.
 * Each invocation builds a new WatchHistoryDisposable from those captured values.
 */
package app.player

import app.api.ApiService
import kotlinx.coroutines.CoroutineScope
import com.valberen.mobile.auth.LocalWatchHistoryStore
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableLongState
import app.auth.TokenStorage

/**
 * Effect body that hands all captured player state to a new [WatchHistoryDisposable].
 */
class PlayerEffectFactory(
    val movieId: String,
    val historyStore: LocalWatchHistoryStore,
    val episodeId: Int?,
    val tokenStorage: TokenStorage,
    val scope: CoroutineScope,
    val positionState: MutableLongState,
    val durationState: MutableLongState,
    val api: ApiService
) : (DisposableEffectScope) -> WatchHistoryDisposable {

    /**
     * Passes the shared MutableLongState holders themselves, not snapshots of their current
     * values.
     */
    override fun invoke(effectScope: DisposableEffectScope): WatchHistoryDisposable {
        return WatchHistoryDisposable(movieId, historyStore, episodeId, tokenStorage, scope, positionState, durationState, api)
    }
}
