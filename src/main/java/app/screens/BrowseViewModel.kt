/*
 * Loads the browse screen's categories once and its movie list in pages of 24, publishing each
 * change through one state flow. A reset restarts at page 1 and bumps a generation counter. Each
 * request remembers that counter when it is sent, and its reply is dropped if a later reset has
 * happened, so pages from an old filter never mix into the new list. Load-more appends the next
 * page until the reported total is reached.
 */
package app.screens

import cafe.adriel.voyager.core.model.ScreenModel
import app.ui.viewModelScope
import app.api.ApiService
import app.logging.AppLogger
import app.logging.LogLevel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BrowseViewModel(private val api: ApiService, filter: BrowseFilter = BrowseFilter()) : ScreenModel {
    /**
     * Starts with hasMore true so the first load-more is allowed. totalCount stays 0 until a reply
     * arrives.
     */
    private val uiState = MutableStateFlow(BrowseState(emptyList(), emptyList(), filter, false, false, 1, true, 0, null))
    val stateFlow = uiState.asStateFlow()

    /** The writable state, for the filter actions. */
    val state: MutableStateFlow<BrowseState> get() = uiState

    /** Counts resets, so a reply to a request made before the latest reset is dropped. */
    private var generation = 0

    init {
        viewModelScope.launch {
            // A categories failure is only logged: the list stays empty and movie loading goes
            // ahead on its own.
            runCatching { api.getCategories() }
                .onFailure { error -> AppLogger.log(LogLevel.WARNING, "Browse", error, "Categories load failed") }
                .onSuccess { response -> uiState.update { state -> state.copy(categories = response.data) } }
        }
        loadMovies(reset = true)
    }

    fun loadMovies(reset: Boolean) {
        val state = uiState.value
        // Load-more is skipped while one is in flight or once the end is reached; a reset always
        // proceeds.
        if (!reset && (state.loadingMore || !state.hasMore)) return
        // The page in state only advances on success, so after a failed load-more the same page
        // number is requested again.
        val page = if (reset) 1 else state.page + 1
        // The filter is captured now, so later filter edits only take effect on the next reset.
        val filter = state.filter
        if (reset) generation++
        val requestGeneration = generation

        uiState.update { current ->
            if (reset) current.copy(loading = true) else current.copy(loadingMore = true)
        }

        viewModelScope.launch {
            runCatching {
                api.getMovies(
                    page = page,
                    limit = 24,
                    category = filter.category,
                    type = filter.type?.key,
                    country = filter.country,
                    sort = filter.sort.key,
                    variant = filter.variant,
                )
            }
                .onSuccess { response ->
                    uiState.update { current ->
                        if (requestGeneration != generation) return@update current
                        val combined = if (reset) response.data else current.movies + response.data
                        // Example with total 50: pages bring 24, then 48, then 50, and 50 < 50
                        // fails, so hasMore turns false. With no pagination the total is the
                        // loaded count, which also ends paging.
                        val total = response.pagination?.total ?: combined.size
                        current.copy(
                            movies = combined,
                            loading = false,
                            loadingMore = false,
                            page = page,
                            hasMore = combined.size < total && response.data.isNotEmpty(),
                            totalCount = total,
                            error = null,
                        )
                    }
                }
                .onFailure { error ->
                    AppLogger.log(LogLevel.WARNING, "Browse", error, "Page $page failed")
                    uiState.update { current ->
                        if (requestGeneration != generation) return@update current
                        // Movies and page are kept so the current list stays visible. The fallback
                        // text is used when the exception has no message.
                        current.copy(
                            loading = false,
                            loadingMore = false,
                            error = error.message ?: "Không tải được danh sách",
                        )
                    }
                }
        }
    }
}
