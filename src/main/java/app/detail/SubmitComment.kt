/*
 * Posts a top-level comment for one slug, with no parent and no episode number. It folds the
 * outcome into a single state update, then calls fetchComments only when the post succeeded. The
 * top-level function of the same name wraps construction and invoke into a launchable suspending
 * lambda.
 */
package app.detail

import app.logging.AppLogger
import app.logging.LogLevel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class SubmitComment(private val viewModel: DetailViewModel, private val slug: String, private val content: String) {

    /**
     * Posts a comment, prepends the created one returned by the backend to
     * the list, then reloads the comments.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            viewModel.api.createComment(slug, content, parentId = null, episodeNumber = null)
        }
        result.onFailure { e ->
            AppLogger.log(LogLevel2.WARNING, TAG, e, "submitComment failed")
        }
        // On success, the created comment, if the response carries one, goes to the front of the
        // list, and commentsTotal rises by one either way. For example, 5 comments with a total of
        // 5 become 6 and 6. Failure clears commentPosting and shows postErrorMessage as a toast.
        viewModel.state.update { s ->
            result.fold(
                onSuccess = { resp ->
                    val created = resp.data
                    s.copy(
                        comments = if (created != null)
                            listOf(created) + s.comments else s.comments,
                        commentsTotal = s.commentsTotal + 1,
                        commentPosting = false,
                    )
                },
                onFailure = { e ->
                    s.copy(commentPosting = false, toastMessage = viewModel.postErrorMessage(e))
                },
            )
        }
        // The reload runs after the local prepend, so the list the user sees updates before the
        // refreshed copy arrives.
        if (result.isSuccess) viewModel.fetchComments()
    }

    companion object {
        private const val TAG = "Detail"
    }
}

/** The coroutine body the screen's callbacks launch; [completion] is not used. */
internal fun SubmitComment(viewModel: DetailViewModel, slug: String, content: String, completion: Any?): suspend CoroutineScope.() -> Unit =
    { SubmitComment(viewModel, slug, content).invoke(this) }
