package app.detail

/** The tabs under the movie's details: overview, related movies and comments. */
enum class DetailTab { OVERVIEW, RELATED, COMMENTS }
