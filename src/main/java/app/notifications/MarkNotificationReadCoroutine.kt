package app.notifications

/**
 * Failures are only logged; the caller gets no error back.
 */
internal suspend fun NotificationsScreenModel.markNotificationRead(notificationId: String) {
    try {
        api.markNotificationRead(notificationId)
    } catch (t: Throwable) {
        AppLogger.log(LogLevel.WARNING, "Notifications", t, "markAsRead failed")
    }
}
