package search

/** The search filters and the sort order, as the search actions name them. */
typealias SearchFilter = app.filter.SearchFilters
typealias SortOrder = app.filter.SortOption
