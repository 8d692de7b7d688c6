package browse

/** The browse filter and its type, as the browse actions name them. */
typealias BrowseFilter = app.screens.BrowseFilter
typealias MediaType = app.filter.MediaType
