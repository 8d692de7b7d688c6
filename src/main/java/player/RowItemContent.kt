package player

import R.composeIn
import app.filter.SortOption
import app.ui.util.AppContext
import com.valberen.mobile.api.dto.CategoryDto
import genres.GenreRowState

/**
 * The content of one chip of a chip row, by [kind]: 2 is a category of the genre row ([state] is
 * its GenreRowState), 3 a sort order of the sort row ([state] is the chosen one); a tap hands the
 * entry to [onSelect].
 */
class RowItemContent(private val entries: List<*>, private val state: Any?, private val onSelect: (Any?) -> Any?, private val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? = composeIn(R.q_2.of(composer!!)) {
        val entry = entries[index as Int]
        when (kind) {
            2 -> {
                val category = entry as CategoryDto
                val selected = (state as GenreRowState).filter.category.let { it != null && it == category.slug }
                AppContext.FilterChipItem({ onSelect(category) }, category.name ?: category.slug ?: "", selected)
            }
            else -> AppContext.FilterChipItem({ onSelect(entry) }, (entry as SortOption).label, entry == state)
        }
    }
}
