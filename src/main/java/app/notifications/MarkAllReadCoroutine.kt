package app.notifications

/**
 * Failures are only logged; the caller gets no error back.
 */
internal suspend fun NotificationsScreenModel.markAllRead() {
    try {
        api.markAllNotificationsRead()
    } catch (t: Throwable) {
        AppLogger.log(LogLevel.WARNING, "Notifications", t, "markAll failed")
    }
}
