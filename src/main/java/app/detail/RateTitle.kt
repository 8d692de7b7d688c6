/*
 * Sends a rating for one slug, then updates state once, choosing the outcome with fold. Success
 * records the rating as userRating and closes the dialog; failure only closes it. The failure is
 * logged before that update, and the top-level function of the same name wraps all this into a
 * launchable suspending lambda.
 */
package app.detail

import app.logging.AppLogger
import app.logging.LogLevel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class RateTitle(private val viewModel: DetailViewModel, private val slug: String, private val rating: Int) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val result = runCatching { viewModel.api.rateMovie(slug, rating) }
        result.onFailure { e ->
            AppLogger.log(LogLevel2.WARNING, TAG, e, "rate failed")
        }
        viewModel.state.update {
            // Close the dialog whatever the result; a failure is only logged.
            result.fold(
                onSuccess = { _ -> it.copy(userRating = rating, ratingDialogOpen = false) },
                onFailure = { _ ->
                    it.copy(ratingDialogOpen = false)
                },
            )
        }
    }

    companion object {
        private const val TAG = "Detail"
    }
}

/** The coroutine body the screen's callbacks launch; [completion] is not used. */
internal fun RateTitle(viewModel: DetailViewModel, slug: String, rating: Int, completion: Any?): suspend CoroutineScope.() -> Unit =
    { RateTitle(viewModel, slug, rating).invoke(this) }
