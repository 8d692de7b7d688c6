package app.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Loads the movie [slug] into [viewModel]'s state, then the user's progress in its episodes. */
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
            }
            .onFailure { e ->
                viewModel.state.update { it.copy(loading = false, error = e.message ?: "Không tải được phim") }
            }
    }
}
