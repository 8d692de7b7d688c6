package options

/** The sort orders, as the sort chip row names them. */
typealias DisplayOption = app.filter.SortOption
