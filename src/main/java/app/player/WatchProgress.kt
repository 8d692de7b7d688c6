package app.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import app.api.ApiService
import app.auth.TokenStorage
import com.valberen.mobile.api.dto.EpisodeDto
import com.valberen.mobile.auth.LocalWatchHistoryStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableLongState

/** Progress is saved again once playback has moved this far from the last save. */
private const val SYNC_INTERVAL_MS = 10_000L

/**
 * The position in ms to resume [episode] of this screen's movie ([movieId]) from: what
 * [lastWatchedCoroutine] finds in the local cache and on the server, or 0.
 */
suspend fun PlayerScreen.loadResumePosition(
    api: ApiService,
    tokenStorage: TokenStorage,
    historyStore: LocalWatchHistoryStore,
    movieId: String?,
    episode: EpisodeDto?,
): Long {
    val position = mutableLongStateOf(0L)
    lastWatchedCoroutine(copy(movieId = movieId), episode, historyStore, tokenStorage, mutableStateOf(false), position, api)
    return position.longValue
}

/**
 * Saves the progress while playing, at most once per [SYNC_INTERVAL_MS] of playback, and returns the
 * position last saved, which the caller hands back as [lastSavedPositionMs].
 */
fun syncWatchProgress(
    scope: CoroutineScope,
    api: ApiService,
    tokenStorage: TokenStorage,
    historyStore: LocalWatchHistoryStore,
    movieId: String?,
    episodeNumber: Int?,
    positionMs: Long,
    durationMs: Long,
    lastSavedPositionMs: Long,
): Long {
    if (movieId.isNullOrBlank() || positionMs < 1000 || kotlin.math.abs(positionMs - lastSavedPositionMs) < SYNC_INTERVAL_MS) {
        return lastSavedPositionMs
    }
    historyStore.saveProgress(positionMs / 1000, durationMs / 1000, episodeNumber, movieId)
    if (tokenStorage.isLoggedIn()) {
        scope.launch { saveWatchHistorySilentCoroutine(api, movieId, episodeNumber, positionMs, durationMs) }
    }
    return positionMs
}

/**
 * Saves the progress on leaving: locally, and for a signed-in user on the server. The request
 * does not belong to [scope]'s job, so it still runs when the screen's scope is cancelled.
 */
fun saveWatchProgress(
    scope: CoroutineScope,
    api: ApiService,
    tokenStorage: TokenStorage,
    historyStore: LocalWatchHistoryStore,
    movieId: String?,
    episodeNumber: Int?,
    positionMs: Long,
    durationMs: Long,
) {
    if (movieId.isNullOrBlank() || positionMs < 1000) return
    historyStore.saveProgress(positionMs / 1000, durationMs / 1000, episodeNumber, movieId)
    if (tokenStorage.isLoggedIn()) {
        scope.launch(NonCancellable) { saveWatchHistoryCoroutine(api, movieId, episodeNumber, positionMs, durationMs) }
    }
}

/** The player's leaving effect: saves the progress held in [positionState] and [durationState]. */
class WatchHistoryDisposable(
    val movieId: String,
    val historyStore: LocalWatchHistoryStore,
    val episodeId: Int?,
    val tokenStorage: TokenStorage,
    val scope: CoroutineScope,
    val positionState: MutableLongState,
    val durationState: MutableLongState,
    val api: ApiService
) : DisposableEffectResult {
    override fun dispose() = saveWatchProgress(
        scope, api, tokenStorage, historyStore, movieId, episodeId, positionState.longValue, durationState.longValue,
    )
}
