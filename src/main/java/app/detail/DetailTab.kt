package app.detail

/** The tab shown under the movie's details. */
enum class DetailTab { Trailers }
