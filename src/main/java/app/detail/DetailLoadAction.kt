package app.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads the movie [slug] into [viewModel]'s state, then the user's progress in its episodes, the
 * title's seasons and, for a signed-in user, whether it is bookmarked.
 */
class DetailLoadAction(
    private val viewModel: DetailViewModel,
    private val slug: String,
    @Suppress("unused") private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.update { it.copy(loading = true, error = null) }
        runCatching { viewModel.api.getMovieBySlug(slug).data }
            .onSuccess { movie ->
                viewModel.state.update {
                    it.copy(loading = false, movie = movie, error = if (movie == null) "Không tìm thấy phim" else null)
                }
                viewModel.syncWatchHistory(movie?.id)
                if (movie != null) {
                    LoadRelatedSeasons(viewModel, slug).invoke(scope)
                    if (viewModel.tokenStorage.isLoggedIn()) movie.id?.let { BookmarkStatusFetcher(viewModel, it).fetch() }
                }
            }
            .onFailure { e ->
                viewModel.state.update { it.copy(loading = false, error = e.message ?: "Không tải được phim") }
            }
    }
}
