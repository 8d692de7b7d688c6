package app.history.ui

import android.support.v4.media.session.b_2
import app.api.ApiService
import app.ui.ViewModelBase
import com.valberen.mobile.auth.LocalWatchHistoryStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WatchHistoryViewModel(
    val api: ApiService,
    val localHistory: LocalWatchHistoryStore,
) : ViewModelBase {

    /**
     * Public so LoadWatchHistoryPage can update it; the UI reads the read-only uiState.
     */
    val state = MutableStateFlow(WatchHistoryState())
    val uiState = state.asStateFlow()

    /**
     * Loads page 1 as a refresh as soon as the model is created.
     */
    init {
        // coroutine scope bound to this model
        b_2.H(this).launch { LoadWatchHistoryPage(this@WatchHistoryViewModel, page = 1, refresh = true).invoke() }
    }

    /** The next page, unless the last one is loaded or a page is loading. */
    fun loadMore() {
        val s = state.value
        if (!s.hasMore || s.loading) return
        b_2.H(this).launch { LoadWatchHistoryPage(this@WatchHistoryViewModel, page = s.page + 1, refresh = false).invoke() }
    }

    /** Clears the history kept on the device at once, then the server's; the list empties either way. */
    fun clearAll() {
        localHistory.clearAll()
        b_2.H(this).launch(block = ClearRemoteHistory(this, null))
    }

}
