package app.detail

/** The movie detail screen under the name the detail's load callback gives it. */
typealias MovieDetailScreen = app.movie.DetailTab
