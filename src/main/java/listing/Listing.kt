package listing

import app.history.ui.WatchHistoryComposables
import app.history.ui.WatchHistoryState

/** The watch history list's state, as its list builder names it. */
typealias ListingState = WatchHistoryState

/** A further page is loading. */
val ListingState.loadingMore: Boolean get() = loading

/** The history list's fixed items: [loadingFooter] shows while a further page loads. */
object ListingComposables {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val loadingFooter = WatchHistoryComposables.loadingItem as (Any?, Any?, Any?) -> Any?
}
