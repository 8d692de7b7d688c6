package app.notifications

import com.valberen.mobile.api.dto.NotificationListResponse

internal suspend fun fetchNotificationsPage(viewModel: NotificationsViewModel): NotificationListResponse? {
    return try {
        viewModel.api.getNotifications(page = 1, limit = 50, unreadOnly = false)
    } catch (error: Throwable) {
        // Any thrown error gives null, so announcements can still load.
        null
    }
}
