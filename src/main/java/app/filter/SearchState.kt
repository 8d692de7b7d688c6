package app.filter

/**
 * search() reads only filters and never pendingFilters, so pending edits leave the results
 * unchanged.
 */
data class SearchState(
    val query: String = "",
    val loading: Boolean = false,
    val topSearches: List<Movie> = emptyList(),
    val results: List<Movie> = emptyList(),
    val totalFound: Int = 0,
    val error: String? = null,
    val categories: List<app.api.Category> = emptyList(),
    val countries: List<app.api.Country> = emptyList(),
    val years: List<Int> = emptyList(),
    val filters: SearchFilters = SearchFilters(),
    val pendingFilters: SearchFilters = SearchFilters(),
    val showFilterSheet: Boolean = false,
)
