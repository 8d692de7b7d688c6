package app.watchlist

/** Which saved titles the watchlist shows. */
enum class WatchlistFilter { All }
