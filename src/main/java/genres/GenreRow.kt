package genres

import R.composeIn
import app.screens.BrowseState
import app.ui.util.AppWidgets
import com.valberen.mobile.api.dto.CategoryDto

/** The browse screen's state, as its genre row names it. */
typealias GenreRowState = BrowseState

/** The categories the genre row offers. */
val GenreRowState.genres: List<CategoryDto> get() = categories

/** The genre row's first chip: every genre, marked while no category narrows the list; a tap hands null to [onSelect]. */
class AllGenresItem(private val state: GenreRowState, private val onSelect: (Any?) -> Any?, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(itemScope: Any?, composer: Any?, changed: Any?): Any? = composeIn(R.q_2.of(composer!!)) {
        AppWidgets.FilterChipItem({ onSelect(null) }, "Tất cả", state.filter.category == null)
    }
}
