/*
 * Holds the search screen's whole UI state as one immutable value, which is replaced by a copy on
 * each change.
 */
package app.filter

import com.valberen.mobile.api.dto.CategoryDto
import com.valberen.mobile.api.dto.CountryDto
import com.valberen.mobile.api.dto.MovieDto

/**
 * Keeps two filter sets: filters are the ones searches use, while pendingFilters are edited in the
 * sheet until they are applied.
 */
data class SearchState(
    val query: String = "",
    val loading: Boolean = false,
    val topSearches: List<MovieDto> = emptyList(),
    val results: List<MovieDto> = emptyList(),
    val totalFound: Int = 0,
    val error: String? = null,
    val categories: List<CategoryDto> = emptyList(),
    val countries: List<CountryDto> = emptyList(),
    val years: List<Int> = emptyList(),
    val filters: SearchFilters = SearchFilters(),
    val pendingFilters: SearchFilters = SearchFilters(),
    val showFilterSheet: Boolean = false,
    /** Whether the query is long enough to search (two characters or more). */
    val canSearch: Boolean = false,
)
