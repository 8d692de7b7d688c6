package app.player

import app.api.ApiService
import app.logging.AppLogger
import app.logging.error

/**
 * Sends the watch progress (converted from milliseconds to seconds) to the server and logs a failure.
 */
suspend fun saveWatchHistoryCoroutine(
    repository: ApiService,
    movieId: String,
    episodeId: Int?,
    startPositionMs: Long,
    endPositionMs: Long
) {
    val result = runCatching {
        // Integer division truncates, so 1999 ms is sent as 1 second. Failures are logged, not
        // rethrown.
        repository.updateWatchProgress(movieId, episodeId, startPositionMs / 1000, endPositionMs / 1000, "android-mobile")
    }
    result.exceptionOrNull()?.let { ex ->
        AppLogger.error(ex, "PlayerScreen") { "saveWatchHistory failed" }
    }
    return
}
