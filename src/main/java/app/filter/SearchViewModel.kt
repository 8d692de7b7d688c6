/*
 * Runs the search screen by keeping one SearchState flow and updating it by copy. When created, it
 * loads popular movies, categories and countries in parallel and builds a list of recent years. It
 * also watches queryInput with a debounce, and either clears the results or starts a search. Each
 * search takes a snapshot of the active filters, calls the movie API and writes the reply only if
 * the state's query and filters still match that snapshot, so a slower earlier reply cannot
 * overwrite a newer one.
 */
package app.filter

import app.api.ApiService
import app.logging.AppLogger
import app.logging.wTag
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@OptIn(FlowPreview::class)
class SearchViewModel(internal val api: ApiService) : ScreenModel {

    private val mutableState: MutableStateFlow<SearchState> = MutableStateFlow(SearchState())

    /**
     * Exposes the same flow object as mutableState, so updates made through either name reach
     * every collector.
     */
    val state: MutableStateFlow<SearchState> = mutableState

    /**
     * Raw input text: the init pipeline waits 500 ms after the last change, or not at all for a
     * blank value, and skips repeated values.
     */
    val queryInput: MutableStateFlow<String> = MutableStateFlow("")

    init {
        screenModelScope.launch {
            runCatching {
                // coroutineScope makes a failure in any of the three requests cancel the others
                // and reach runCatching as one failure, which is only logged and leaves state
                // unchanged.
                coroutineScope {
                    val movies = async { api.getMovies(page = 1, limit = 10, sort = SortOption.Popularity.key) }
                    val categories = async { api.getCategories() }
                    val countries = async { api.getCountries() }
                    Triple(movies.await(), categories.await(), countries.await())
                }
            }.onSuccess { (movies, cats, countries) ->
                val currentYear = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).year
                // Trả về danh sách từ năm hiện tại lùi về 9 năm trước
                val yearList = (currentYear downTo currentYear - 9).toList()

                // If the current year is Y, yearList holds Y down to Y-9, ten entries with the
                // newest first.
                mutableState.update {
                    it.copy(
                        topSearches = movies.data,
                        categories = cats.data,
                        countries = countries.data,
                        years = yearList
                    )
                }
            }.onFailure { e ->
                AppLogger.wTag("Search", e, "Initial data load failed")
            }
        }

        // ── Debounced search: chỉ fire sau 500ms không gõ ──
        queryInput
            .debounce { if (it.isBlank()) 0L else 500L }
            .distinctUntilChanged()
            .onEach { q ->
                if (q.isBlank()) clearResults() else search(q)
            }
            .launchIn(screenModelScope)
    }

    fun clearResults() = mutableState.update {
        it.copy(results = emptyList(), totalFound = 0, loading = false)
    }

    /** Applies the sheet's pending filters, closes the sheet and searches again with them. */
    fun applyFilters() {
        // The filters are committed before search runs because search reads them from state when
        // it starts.
        mutableState.update { it.copy(filters = it.pendingFilters, showFilterSheet = false) }
        search(mutableState.value.query)
    }

    fun search(query: String) {
        screenModelScope.launch {
            mutableState.update { it.copy(loading = true, error = null) }
            // Snapshot of the filters used for this request, compared with the state again when
            // the reply arrives.
            val filters = mutableState.value.filters
            runCatching {
                api.getMovies(
                    page = 1,
                    limit = 40,
                    category = filters.categorySlug,
                    q = if (query.isBlank()) null else query,
                    type = filters.type?.key,
                    year = filters.year,
                    country = filters.countrySlug,
                    sort = filters.sortOrder.key,
                )
            }.onSuccess { response ->
                mutableState.update {
                    // A reply for a query or filters no longer in force is dropped.
                    if (it.query != query || it.filters != filters) return@update it
                    // Without pagination the count falls back to the number of items returned, so
                    // 40 returned items give totalFound 40.
                    it.copy(
                        loading = false,
                        results = response.data,
                        totalFound = response.pagination?.total ?: response.data.size
                    )
                }
            }.onFailure { e ->
                AppLogger.wTag("Search", e, "Search failed for $query")
                mutableState.update {
                    if (it.query != query || it.filters != filters) return@update it
                    it.copy(loading = false, error = e.message ?: "Lỗi tìm kiếm")
                }
            }
        }
    }
}
