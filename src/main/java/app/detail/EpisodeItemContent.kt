/*
 * Shows one episode row in a lazy list. The row index picks the episode, and the episode number
 * looks up a value in labelsByNumber. That value and a remembered click callback go to
 * MovieDetailComponents.showEpisodeItem.
 */
package app.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.movie.ui.MovieDetailComponents
import com.valberen.mobile.api.dto.EpisodeDto

class EpisodeItemContent(
    val episodes: List<EpisodeDto>,
    val sheetKey: String,
    val onEpisodeClick: (Any?) -> Unit,
    val labelsByNumber: Map<Int, Int>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within episodes, or the list lookup throws IndexOutOfBoundsException.
        val ep = episodes[index]
        val n = ep.episodeNumber
        // An episode with no number, or with no entry in the map, gets no progress.
        val watchedSec = n?.let { labelsByNumber[it] }
        // Keying remember on the callback and the episode keeps one lambda instance across
        // recompositions until either one changes.
        val onClick = remember(onEpisodeClick, ep) { { onEpisodeClick(ep) } }
        MovieDetailComponents.showEpisodeItem(
            episode = ep,
            sheetKey = sheetKey,
            progressPercent = watchedSec,
            onEpisodeClick = onClick,
        )
    }
}
