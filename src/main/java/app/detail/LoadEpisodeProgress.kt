package app.detail

import app.logging.AppLogger
import app.logging.LogLevel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Fetches episode progress from the backend and merges it over the local
 * progress map; the server's values replace the local ones per episode.
 */
internal class LoadEpisodeProgress(private val viewModel: DetailViewModel, private val slug: String, private val progress: kotlin.collections.Map<kotlin.Int, kotlin.Int>) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val result = runCatching { viewModel.api.getMovieHistory(slug) }
        // Entries without an episode number are dropped, and if a number repeats, toMap keeps the
        // last one. Example: local {1=30, 2=50} and server {2=80} give {1=30, 2=80}.
        result.onSuccess { resp ->
            val fromServer = resp.data
                .mapNotNull { entry ->
                    entry.episodeNumber?.let { it to entry.progress }
                }
                .toMap()
            // Backend progress overrides the local value for each episode it reports.
            val merged = progress.toMutableMap().also { m ->
                fromServer.forEach { (ep, p) -> m[ep] = p }
            }
            viewModel.state.update { it.copy(episodeProgress = merged) }
        }
        // On failure episodeProgress is left as it was.
        result.onFailure { e ->
            AppLogger.log(LogLevel2.DEBUG, "Detail", null, "loadEpisodeProgress backend fail: ${e.message}")
        }
    }
}
