/*
 * Fetches one twenty-item page of watch history and folds the outcome into the view model's state
 * flow, marking it as loading first and clearing that flag on success or failure.
 */
package app.history.ui

import app.logging.AppLogger
import app.logging.LogLevel
import kotlinx.coroutines.flow.update

class LoadWatchHistoryPage(
    private val viewModel: WatchHistoryViewModel,
    private val page: Int,
    private val refresh: Boolean,
) {
    suspend fun invoke() {
        viewModel.state.update { it.copy(loading = true, error = null) }
        runCatching { viewModel.api.watchHistory(page, 20) }
            .onSuccess { body ->
                val items = body.data
                // When pagination is missing it counts as one page, so hasMore becomes false after
                // page 1.
                val totalPages = body.pagination?.pages ?: 1
                viewModel.state.update {
                    // A refresh replaces the list; otherwise the new page is appended to the items
                    // already shown.
                    it.copy(
                        loading = false,
                        refreshing = false,
                        items = if (refresh) items else it.items + items,
                        page = page,
                        hasMore = page < totalPages,
                    )
                }
            }
            .onFailure { e ->
                AppLogger.log(LogLevel.WARNING, "WatchHistory", e, "Load failed")
                viewModel.state.update {
                    it.copy(
                        loading = false,
                        refreshing = false,
                        error = e.message ?: "Không tải được lịch sử",
                    )
                }
            }
    }
}
