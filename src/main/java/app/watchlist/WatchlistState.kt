package app.watchlist

/**
 * Immutable snapshot; every change is made by copying it.
 */
data class WatchlistState(
    val loading: Boolean,
    val items: List<FavoriteDto>,
    val error: String?,
    val filter: WatchlistFilter,
)
