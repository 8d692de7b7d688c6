package app.screens

import app.filter.MediaType
import app.filter.SortOption

/** The browse filters, each named after the getMovies parameter it fills. */
data class BrowseFilter(
    val type: MediaType? = null,
    val category: String? = null,
    val country: String? = null,
    val sort: SortOption = SortOption.Popularity,
    val variant: String? = null,
)
