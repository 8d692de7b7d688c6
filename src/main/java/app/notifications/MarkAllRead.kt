/*
 * Marks every notification read through the API; failures are only logged as warnings.
 */
package app.notifications

import app.logging.AppLogger
import app.logging.LogLevel

internal suspend fun NotificationsViewModel.markAllRead() {
    try {
        api.markAllNotificationsRead()
    } catch (t: Throwable) {
        AppLogger.log(LogLevel.WARNING, "Notifications", t, "markAll failed")
    }
}
