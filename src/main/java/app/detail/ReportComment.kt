/*
 * Reports a comment with a reason and an optional description, then sets toastMessage once from
 * the outcome. Success gives a fixed thank-you string; failure gives the text
 * viewModel.postErrorMessage builds from the exception. Nothing else in state changes, and the
 * top-level function of the same name wraps the call into a launchable suspending lambda.
 */
package app.detail

import app.logging.AppLogger
import app.logging.LogLevel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class ReportComment(private val viewModel: DetailViewModel, private val commentId: String, private val reason: String, private val description: String?) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            viewModel.api.reportComment(commentId, reason, description)
        }
        result.onFailure { e ->
            AppLogger.log(LogLevel2.WARNING, TAG, e, "reportComment failed")
        }
        // The toast is chosen inside update, so it is written in the same atomic step as the rest
        // of the state copy.
        viewModel.state.update {
            result.fold(
                onSuccess = { _ -> it.copy(toastMessage = "Đã gửi báo cáo. Cảm ơn bạn.") },
                onFailure = { e ->
                    it.copy(toastMessage = viewModel.postErrorMessage(e))
                },
            )
        }
    }

    companion object {
        private const val TAG = "Detail"
    }
}

/** The coroutine body the screen's callbacks launch; [completion] is not used. */
internal fun ReportComment(viewModel: DetailViewModel, commentId: String, reason: String, description: String?, completion: Any?): suspend CoroutineScope.() -> Unit =
    { ReportComment(viewModel, commentId, reason, description).invoke(this) }
