package app.history.ui

import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.update

/**
 * Gọi API xóa lịch sử trên server rồi reset state; lỗi chỉ được log và state vẫn được reset.
 */
internal suspend fun WatchHistoryScreenModel.clearRemoteHistory() {
    // State resets on both outcomes, so a server failure still empties the list; only the warning
    // log tells them apart.
    runCatching { api.clearWatchHistory() }
        .onSuccess { clearState() }
        .onFailure { e ->
            Napier.w("Clear backend failed (local đã cleared)", throwable = e, tag = "WatchHistory")
            clearState()
        }
}

private fun WatchHistoryScreenModel.clearState() {
    _state.update {
        it.copy(
            items = emptyList(),
            hasMore = false,
            page = 1,
            error = null,
            loading = false
        )
    }
}
