/*
 * Loads one announcement into the model's state. Loading is set and any old error cleared first,
 * then the API result is stored. On any throwable, a warning is logged and loading ends with an
 * error message, while the previous announcement stays in the state. LoadAnnouncementCoroutine
 * wraps the same call as a suspend function object.
 */
package app.notifications

import app.logging.AppLogger
import app.logging.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal suspend fun AnnouncementDetailScreenModel.loadAnnouncement(slug: String) {
    mutableState.update { it.copy(loading = true, error = null) }
    try {
        val res = api.getAnnouncement(slug)
        mutableState.update { it.copy(loading = false, announcement = res.data) }
    } catch (t: Throwable) {
        AppLogger.log(LogLevel.WARNING, "Announcement", t, "load failed")
        mutableState.update {
            // The not-found message is used only when the exception text contains "404"; every
            // other failure gets the generic retry-later message.
            it.copy(
                loading = false,
                error = if (t.message?.contains("404") == true)
                    "Thông báo không tồn tại hoặc đã bị gỡ"
                else
                    "Không tải được nội dung. Thử lại sau."
            )
        }
    }
}

/** The announcement [slug] loaded as a coroutine body. */
internal class LoadAnnouncementCoroutine(
    private val screenModel: AnnouncementDetailScreenModel,
    private val slug: String,
    @Suppress("unused") private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; the load runs in the calling coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = screenModel.loadAnnouncement(slug)
}
