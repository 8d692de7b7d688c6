package app.notifications

import com.valberen.mobile.api.dto.NotificationDto

/**
 * loading means no items yet; refreshing means items are shown.
 */
data class NotificationsState(
    val loading: Boolean,
    val refreshing: Boolean,
    val items: List<NotificationDto>,
    val unreadCount: Int,
    val error: String?,
)
