/*
 * Snapshot of the browse screen: loaded movies and categories, active filter, paging position,
 * loading flags and last error.
 */
package app.screens

import com.valberen.mobile.api.dto.CategoryDto
import com.valberen.mobile.api.dto.MovieDto

data class BrowseState(
    val movies: List<MovieDto>,
    val categories: List<CategoryDto>,
    val filter: BrowseFilter,
    val loading: Boolean,
    val loadingMore: Boolean,
    val page: Int,
    val hasMore: Boolean,
    val totalCount: Int,
    val error: String?,
)
