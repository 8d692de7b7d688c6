/*
 * Fetches seasons for one slug and, on success, replaces relatedSeasons in state with the response
 * data. There is no loading flag, and a failure leaves state unchanged and is logged without the
 * exception object.
 */
package app.detail

import app.logging.AppLogger
import app.logging.LogLevel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Fetches related seasons. Failures are only logged at debug level.
 */
internal class LoadRelatedSeasons(private val viewModel: DetailViewModel, private val slug: String) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val result = runCatching { viewModel.api.getSeasons(slug) }
        result.onSuccess { resp ->
            viewModel.state.update { it.copy(relatedSeasons = resp.data) }
        }
        result.onFailure { e ->
            AppLogger.log(LogLevel2.DEBUG, "Detail", null, "loadRelatedSeasons skipped: ${e.message}")
        }
    }
}
