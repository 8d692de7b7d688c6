package app.episodes

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import app.episode.ui.EpisodeItemViews
import app.player.ui.EpisodeBrief

/**
 * The rows of an episode sheet: each episode, the one whose slug is [currentEpisode] marked, with
 * the share of it already watched from [watchProgress] (by slug, 0 to 1) under it.
 */
class EpisodeListContent(
    val episodes: List<EpisodeBrief>,
    val currentEpisode: String,
    val onEpisodeClick: (EpisodeBrief) -> Unit,
    val watchProgress: Map<String, Float>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(episodes.size) { index ->
            val episode = episodes[index]
            EpisodeItemViews.EpisodeItem(episode, index, episode.slug == currentEpisode, { onEpisodeClick(episode) }, R.q_2.of(currentComposer), 0)
            watchProgress[episode.slug]?.takeIf { it > 0f }?.let { LinearProgressIndicator(progress = { it }, modifier = Modifier.fillMaxWidth()) }
        }
    }
}
