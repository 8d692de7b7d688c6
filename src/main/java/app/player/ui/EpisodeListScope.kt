/*
 * Adds episodes.size items to scope, keyed by a ListKeyFunction over episodes, and all of them use
 * one EpisodeItemContent passed through Z.a_2.
 */
package app.player.ui

import app.callback.ListKeyFunction
import com.valberen.mobile.api.dto.EpisodeDto

/** Adds one lazy list item per episode. */
class EpisodeListScope(
    val episodes: List<Pair<EpisodeDto, Int>>,
    val selectedEpisode: Int,
    val onEpisodeClick: Function1<*, *>,
    val onAction: Function0<*>
) : (A.h_2) -> Unit {

    override fun invoke(scope: A.h_2) {
        val itemKey = ListKeyFunction(5, episodes)
        val itemContent = EpisodeItemContent(episodes, selectedEpisode, onEpisodeClick, onAction)
        val content = Z.a_2(true, -1552211052, itemContent)
        // The third argument returns null for every item.
        scope.g0(episodes.size, itemKey, { null }, content)
    }
}
