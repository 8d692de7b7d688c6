package app.detail

import app.logging.AppLogger
import app.logging.LogLevel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class ToggleBookmark(private val viewModel: DetailViewModel, private val slug: String) {

    // The bookmark state is taken from the server's answer after each toggle.
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.state.update { it.copy(bookmarkLoading = true) }
        val result = runCatching { viewModel.api.favoriteToggle(slug, listType = "watchlist") }
        // Only the action "added" marks the title bookmarked, and any other value clears the flag,
        // whatever it was before.
        result.onSuccess { resp ->
            viewModel.state.update { it.copy(isBookmarked = resp.action == "added", bookmarkLoading = false) }
        }
        result.onFailure { e ->
            AppLogger.log(LogLevel2.WARNING, TAG, e, "toggleBookmark failed")
            // On failure isBookmarked keeps its previous value.
            viewModel.state.update { it.copy(bookmarkLoading = false) }
        }
    }

    companion object {
        private const val TAG = "Detail"
    }
}

/** The coroutine body the screen's callbacks launch; [completion] is not used. */
internal fun ToggleBookmark(viewModel: DetailViewModel, slug: String, completion: Any?): suspend CoroutineScope.() -> Unit =
    { ToggleBookmark(viewModel, slug).invoke(this) }
