/*
 * Binds a one-argument callback to two stored values so it can serve as a no-argument click
 * handler, with kind deciding how first and second are cast and combined.
 */
package app.player.ui

import app.filter.SortOption
import app.screens.BrowseState
import com.valberen.mobile.api.WyzieSubtitleDto

class SelectionCallback(
    val callback: (Any?) -> Unit,
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind 0 forwards the subtitle, then runs second as a follow-up action.
            0 -> {
                callback(first as WyzieSubtitleDto)
                (second as () -> Unit).invoke()
            }
            1 -> {
                val current = (first as BrowseState).filter.type
                // Choosing the type already active sends null, toggling the filter off.
                callback(if (current == second) null else second)
            }
            2 -> {
                val sort = second as SortOption
                val current = (first as BrowseState).filter.sort
                // Reselecting the current sort falls back to SortOption.All instead of null.
                callback(if (current == sort) SortOption.All else sort)
            }
            else -> {
                val value = second as String?
                val browse = first as BrowseState
                val current = browse.filter.category
                callback(if (current == value) null else value)
            }
        }
    }
}
