package app.player

import app.api.ApiService
import app.logging.AppLogger
import app.logging.error

/**
 * Sends the watch progress (converted from milliseconds to seconds) to the server and logs a failure.
 */
suspend fun saveWatchHistoryCoroutine(
    api: ApiService,
    movieId: String,
    episodeNumber: Int?,
    positionMs: Long,
    durationMs: Long
) {
    val result = runCatching {
        // Integer division truncates, so 1999 ms is sent as 1 second. Failures are logged, not
        // rethrown.
        api.updateWatchProgress(movieId, episodeNumber, positionMs / 1000, durationMs / 1000, "android-mobile")
    }
    result.exceptionOrNull()?.let { ex ->
        AppLogger.error(ex, "PlayerScreen") { "saveWatchHistory failed" }
    }
    return
}
