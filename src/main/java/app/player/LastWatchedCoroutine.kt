/*
 * Picks the playback start position for the player in two stages. A qualifying entry from the
 * local history store sets the position first, and when online a qualifying server entry for the
 * same episode overwrites it. Lookup errors and undecodable entries are logged or ignored, never
 * thrown, so the caller always ends up with readyState set.
 */
package app.player

import app.api.ApiService
import com.valberen.mobile.api.dto.EpisodeDto
import com.valberen.mobile.auth.LocalWatchHistoryStore
import app.logging.AppLogger
import app.logging.LogLevel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableLongState
import app.logging.debug
import app.auth.TokenStorage

/**
 * Restores the playback position: first from the local watch-history cache, then, when
 * [connectivity] allows it, from the server's last-watched entry for the same episode.
 * [readyState] is set to true on every exit.
 */
suspend fun lastWatchedCoroutine(
    viewModel: PlayerScreen,
    episode: EpisodeDto?,
    historyStore: LocalWatchHistoryStore,
    connectivity: TokenStorage,
    readyState: MutableState<Boolean>,
    positionState: MutableLongState,
    api: ApiService
) {
    val movieId = viewModel.movieId
    // Without a movie id there is no key to look up, so the position is left unchanged.
    if (movieId == null || movieId.isBlank()) {
        readyState.value = true
        return
    }

    val episodeNumber = episode?.episodeNumber

    // Local cache; an entry that cannot be decoded counts as missing
    val storedEntry = historyStore.settings.getString(LocalWatchHistoryStore.buildKey(episodeNumber, movieId))
    val localEntry = storedEntry?.let { runCatching { historyStore.json.decodeFromString(LocalWatchHistoryStore.LocalEntry.serializer(), it) }.getOrNull() }
    // Entries at 95 or more progress, or with zero time, are skipped. Stored time is in seconds:
    // 125 becomes 125000 ms and logs as 2:05.
    if (localEntry != null && localEntry.progress < 95 && localEntry.currentTime > 0L) {
        positionState.longValue = localEntry.currentTime * 1000
        AppLogger.debug("PlayerScreen") { "Local cache: seeking to ${localEntry.currentTime / 60}:${String.format("%02d", localEntry.currentTime % 60)} ep=${episodeNumber} (local cache)" }
    }

    // When offline, the local value, if any, is the final position.
    if (!connectivity.isOnline()) {
        readyState.value = true
        return
    }

    val result = runCatching {
        api.getLastWatched(movieId)
    }
    if (result.isSuccess) {
        val data = result.getOrNull()?.data
        // Two null episode numbers compare equal, so a movie without episodes still matches. The
        // data != null check below guards the case where data itself is null.
        val matchesCurrent = (episodeNumber == data?.episodeNumber)
        if (data != null && data.progress < 95 && data.currentTime > 0L && matchesCurrent) {
            positionState.longValue = data.currentTime * 1000
            AppLogger.debug("PlayerScreen") { "DB: seeking to ${data.currentTime / 60}:${String.format("%02d", data.currentTime % 60)} ep=${data.episodeNumber} (server DB — authoritative)" }
        }
    }
    // A failed request keeps whatever position the local cache set.
    val failure = result.exceptionOrNull()
    if (failure != null) {
        AppLogger.log(LogLevel.WARNING, "PlayerScreen", failure, "getLastWatched failed (offline?)")
    }
    readyState.value = true
    return
}
