/*
 * Keeps the watchlist screen state in a state flow and loads watchlist favorites from the API,
 * both at construction and on each refresh. setFilter only changes the stored filter and does not
 * reload. Each load first sets loading and clears the error. On success it stores the items; on
 * failure it logs a warning and stores an error message.
 */
package app.watchlist

import app.api.ApiService
import app.logging.AppLogger
import app.logging.LogLevel
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loading starts when the screen model is created and again on refresh; it is cancelled with
 * screenModelScope when the model is disposed.
 */
class WatchlistViewModel(public val api: ApiService) : ScreenModel {
    public val _state: MutableStateFlow<WatchlistState>
    public val uiState: StateFlow<WatchlistState>

    init {
        _state = MutableStateFlow(
            WatchlistState(
                loading = false,
                items = emptyList(),
                error = null,
                filter = WatchlistFilter.All,
            )
        )
        // uiState is a read-only view of _state, so it sees every update.
        uiState = _state.asStateFlow()
        // This must run after both flows are assigned, because refresh updates _state.
        refresh()
    }

    fun setFilter(filter: WatchlistFilter) {
        _state.update { it.copy(filter = filter) }
    }

    fun refresh() {
        screenModelScope.launch {
            // Items and filter are kept while loading, so the old list stays visible until new
            // data replaces it.
            _state.update {
                it.copy(loading = true, error = null)
            }

            runCatching {
                api.favoriteList("watchlist", 1, 60, "-addedAt")
            }.onSuccess { response ->
                _state.update {
                    // Items are replaced rather than appended; the error was already cleared when
                    // the load started.
                    it.copy(loading = false, items = response.data)
                }
            }.onFailure { exception ->
                AppLogger.log(
                    LogLevel.WARNING,
                    "Watchlist",
                    exception,
                    "Load failed",
                )

                _state.update {
                    // A fixed fallback text is used when the exception has no message; the
                    // previous items stay as they were.
                    val msg = exception.message ?: "Kh\u00f4ng t\u1ea3i \u0111\u01b0\u1ee3c danh s\u00e1ch"
                    it.copy(loading = false, error = msg)
                }
            }
        }
    }
}
