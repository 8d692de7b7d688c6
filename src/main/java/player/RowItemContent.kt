package player

import R.composeIn
import androidx.compose.foundation.lazy.LazyItemScope
import app.player.ui.SubtitleListItems
import app.filter.SortOption
import app.ui.util.AppWidgets
import genres.GenreRowState

/**
 * The content of one chip of a chip row, by [kind]: 2 is a category of the genre row ([state] is
 * its GenreRowState; a tap hands its slug to [onSelect], null for the chosen one), 3 a sort order
 * of the sort row ([state] is the chosen one; a tap hands the entry to [onSelect]).
 */
class RowItemContent(private val entries: List<*>, private val state: Any?, private val onSelect: (Any?) -> Any?, private val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? = composeIn(R.q_2.of(composer!!)) {
        val entry = entries[index as Int]
        when (kind) {
            2 -> SubtitleListItems(entries, { onSelect(it) }, state as GenreRowState, 2)(itemScope as LazyItemScope, index)
            else -> AppWidgets.FilterChipItem({ onSelect(entry) }, (entry as SortOption).label, entry == state)
        }
    }
}
