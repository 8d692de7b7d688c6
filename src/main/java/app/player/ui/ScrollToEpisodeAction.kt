package app.player.ui

import androidx.compose.foundation.lazy.LazyListState
import com.valberen.mobile.api.dto.EpisodeDto
import kotlinx.coroutines.CoroutineScope

/** Scrolls the list to the episode with the given number, if it is present. */
class ScrollToEpisodeAction(
    val episodes: List<Pair<EpisodeDto, Int>>,
    val listState: LazyListState,
    val episodeNumber: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Matches on the episode number in Pair.second, not on position. With duplicates the first
        // match wins, and no match means no scroll.
        val index = episodes.indexOfFirst { it.second == episodeNumber }
        if (index >= 0) {
            listState.animateScrollToItem(index)
        }
    }
}
