/*
 * Marks one notification read by id; failures are logged as warnings, never rethrown to callers.
 */
package app.notifications

import app.logging.AppLogger
import app.logging.LogLevel

internal suspend fun NotificationsViewModel.markNotificationRead(notificationId: String) {
    try {
        api.markNotificationRead(notificationId)
    } catch (t: Throwable) {
        AppLogger.log(LogLevel.WARNING, "Notifications", t, "markAsRead failed")
    }
}
