/*
 * Asks the backend for related titles for one slug, with relatedLoading raised before the request
 * and cleared after it. On success the response data replaces relatedMovies; on failure only the
 * flag is cleared, so any earlier relatedMovies stay in state. The top-level function of the same
 * name wraps construction and invoke into a suspending lambda that callers can launch.
 */
package app.detail

import app.logging.AppLogger
import app.logging.LogLevel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Tải 12 phim liên quan. Lỗi chỉ được ghi log.
 */
internal class LoadRelatedMovies(private val viewModel: DetailViewModel, private val slug: String) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Set before the request so the screen can show progress while the call is in flight.
        viewModel.state.update { it.copy(relatedLoading = true) }
        val result = runCatching { viewModel.api.getRelatedMovies(slug, limit = 12) }
        result.onSuccess { resp ->
            viewModel.state.update {
                it.copy(
                    relatedLoading = false,
                    relatedMovies = resp.data,
                )
            }
        }
        result.onFailure { e ->
            AppLogger.log(LogLevel2.WARNING, TAG, e, "Related fetch failed")
            viewModel.state.update { it.copy(relatedLoading = false) }
        }
    }

    companion object {
        private const val TAG = "Detail"
    }
}

/** The coroutine body the screen's callbacks launch; [completion] is not used. */
internal fun LoadRelatedMovies(viewModel: DetailViewModel, slug: String, completion: Any?): suspend CoroutineScope.() -> Unit =
    { LoadRelatedMovies(viewModel, slug).invoke(this) }
