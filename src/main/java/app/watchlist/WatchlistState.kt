/*
 * An immutable snapshot of the watchlist screen, replaced through copy on each change.
 */
package app.watchlist

import com.valberen.mobile.api.dto.FavoriteDto

data class WatchlistState(
    val loading: Boolean,
    val items: List<FavoriteDto>,
    val error: String?,
    val filter: WatchlistFilter,
)
