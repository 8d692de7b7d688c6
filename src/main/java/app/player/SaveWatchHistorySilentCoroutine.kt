package app.player

import app.api.ApiService

/**
 * Sends the watch progress (converted from milliseconds to seconds) to the server,
 * ignoring any failure.
 */
suspend fun saveWatchHistorySilentCoroutine(
    api: ApiService,
    movieId: String,
    episodeId: Int?,
    startPositionMs: Long,
    endPositionMs: Long
) {
    // Every failure is discarded, CancellationException included, so the caller gets no signal.
    runCatching {
        api.updateWatchProgress(movieId, episodeId, startPositionMs / 1000, endPositionMs / 1000, "android-mobile")
    }
}
