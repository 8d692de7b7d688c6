/*
 * Reloads the notifications screen: marks it loading or refreshing, fetches both feeds, then
 * either replaces the items with notifications and announcements merged newest first or records an
 * error while keeping the current items.
 */
package app.notifications

import com.valberen.mobile.api.dto.NotificationDataDto
import com.valberen.mobile.api.dto.NotificationDto
import kotlinx.coroutines.flow.update
import app.logging.AppLogger
import app.logging.LogLevel

internal suspend fun refreshNotifications(viewModel: NotificationsViewModel) {
    // With nothing shown yet this is a first load, otherwise a refresh over the current items.
    viewModel.state.update {
        it.copy(
            loading = it.items.isEmpty(),
            refreshing = it.items.isNotEmpty(),
            error = null,
        )
    }
    // runCatching sends any exception from loadAllFeeds, including a network IOException, to
    // onFailure instead of letting it escape the launched coroutine.
    runCatching {
        loadAllFeeds(viewModel)
    }.onSuccess { (notifications, announcements) ->
        val notificationItems = notifications?.data ?: emptyList()
        // Announcements are listed as already-read notifications.
        val announcementItems = (announcements?.data ?: emptyList()).map { announcement ->
            NotificationDto(
                id = announcement.id,
                type = "announcement",
                title = announcement.title,
                message = announcement.summary ?: announcement.content,
                link = announcement.slug?.let { "/announcements/$it" }.orEmpty(),
                createdAt = announcement.createdAt.orEmpty(),
                data = NotificationDataDto(),
                isRead = true,
                readAt = null,
                image = announcement.image,
            )
        }
        // createdAt is compared as a string, so an announcement without a date gets an empty
        // string and sorts last; unreadCount drops to 0 when the notifications page came back
        // null.
        viewModel.state.update {
            it.copy(
                loading = false,
                refreshing = false,
                items = (notificationItems + announcementItems)
                    .sortedByDescending { item -> item.createdAt },
                unreadCount = notifications?.unreadCount ?: 0,
            )
        }
    }.onFailure { error ->
        AppLogger.log(LogLevel.WARNING, "Notifications", error, "refresh failed")
        // Items and unreadCount are left untouched, so a failed refresh keeps the previous list on
        // screen.
        viewModel.state.update {
            it.copy(
                loading = false,
                refreshing = false,
                error = error.message ?: "Không tải được thông báo",
            )
        }
    }
}
