package app.notifications

import com.valberen.mobile.api.dto.NotificationListResponse
import java.io.IOException

internal suspend fun fetchNotificationsPage(viewModel: NotificationsViewModel): NotificationListResponse? {
    return try {
        viewModel.api.getNotifications(page = 1, limit = 50, unreadOnly = false)
    } catch (error: Throwable) {
        // A network error fails the whole load, so the items shown stay; any other error gives
        // null, so announcements can still load.
        if (error is IOException) throw error
        null
    }
}
