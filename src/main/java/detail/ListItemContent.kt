package detail

import R.composeIn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.detail.MovieDetailSections
import app.history.ui.HistoryItemCard
import com.valberen.mobile.api.dto.MovieDto
import com.valberen.mobile.api.dto.PersonDto
import com.valberen.mobile.api.dto.WatchHistoryDto
import home.DefaultMovieCard
import navigation.Navigator

/**
 * The content of one item of a list builder, by [kind]: 0 is a person of the cast row (a pair of
 * the person and the role label), which a tap hands to [onSelect]; 1 an entry of the watch history
 * ([onSelect] is the navigator its card opens the movie on); 2 a movie of a grid, which a tap hands
 * to [onSelect].
 */
class ListItemContent(private val entries: List<*>, private val kind: Int, private val onSelect: Any?) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val (person, role) = entries[index as Int] as Pair<PersonDto, String>
                composeIn(R.q_2.of(composer!!)) { MovieDetailSections.castItem(person, role) { (onSelect as (Any?) -> Any?)(person) } }
            }
            1 -> composeIn(R.q_2.of(composer!!)) { HistoryItemCard(entries[index as Int] as WatchHistoryDto, onSelect as Navigator) }
            2 -> {
                val movie = entries[index as Int] as MovieDto
                composeIn(R.q_2.of(composer!!)) { DefaultMovieCard(movie, { (onSelect as (Any?) -> Any?)(movie) }, Modifier.fillMaxWidth()) }
            }
        }
        return Unit
    }
}
