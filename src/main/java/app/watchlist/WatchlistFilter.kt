package app.watchlist

/** Which saved titles the watchlist shows: all, or only those of one [type]. */
enum class WatchlistFilter(val type: String?, val label: String) {
    All(null, "Tất cả"),
    Movies("movie", "Phim lẻ"),
    Series("series", "Phim bộ"),
}
