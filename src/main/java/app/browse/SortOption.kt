package app.browse

/** The sort order, as the chips' keys name it. */
typealias SortOption = app.filter.SortOption
