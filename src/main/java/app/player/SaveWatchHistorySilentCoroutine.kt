package app.player

import app.api.ApiService

/**
 * Sends the watch progress (converted from milliseconds to seconds) to the server,
 * ignoring any failure.
 */
suspend fun saveWatchHistorySilentCoroutine(
    api: ApiService,
    movieId: String,
    episodeNumber: Int?,
    positionMs: Long,
    durationMs: Long
) {
    // Every failure is discarded, CancellationException included, so the caller gets no signal.
    runCatching {
        api.updateWatchProgress(movieId, episodeNumber, positionMs / 1000, durationMs / 1000, "android-mobile")
    }
}
