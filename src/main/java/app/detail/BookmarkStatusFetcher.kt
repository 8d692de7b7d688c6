/*
 * Asks the API whether filmId is favorited and copies that flag into the detail state's
 * isBookmarked; any thrown error is only logged at debug level, leaving the flag unchanged.
 */
package app.detail

import app.logging.AppLogger
import app.logging.LogLevel2
import kotlinx.coroutines.flow.update

internal class BookmarkStatusFetcher(
    private val repository: DetailViewModel,
    private val filmId: String,
) {
    suspend fun fetch() {
        runCatching { repository.api.favoriteStatus(filmId) }
            .fold(
                onSuccess = { status ->
                    repository.state.update { it.copy(isBookmarked = status.data.isFavorited) }
                },
                onFailure = { error -> AppLogger.log(LogLevel2.DEBUG, "Detail", null, "bookmark status fetch failed: ${error.message}") },
            )
    }
}
