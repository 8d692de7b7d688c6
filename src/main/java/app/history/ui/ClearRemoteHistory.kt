package app.history.ui

import io.github.aakira.napier.Napier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Gọi API xóa lịch sử trên server rồi reset state; lỗi chỉ được log và state vẫn được reset.
 */
internal suspend fun WatchHistoryViewModel.clearRemoteHistory() {
    // State resets on both outcomes, so a server failure still empties the list; only the warning
    // log tells them apart.
    runCatching { api.clearWatchHistory() }
        .onSuccess { clearState() }
        .onFailure { e ->
            Napier.w("Clear backend failed (local đã cleared)", throwable = e, tag = "WatchHistory")
            clearState()
        }
}

private fun WatchHistoryViewModel.clearState() {
    state.update {
        it.copy(
            items = emptyList(),
            hasMore = false,
            page = 1,
            error = null,
            loading = false
        )
    }
}

/** The server's history cleared as a coroutine body (WatchHistoryViewModel.clearAll). */
class ClearRemoteHistory(
    private val viewModel: WatchHistoryViewModel,
    @Suppress("unused") private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.clearRemoteHistory()
}
