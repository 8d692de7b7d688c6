/*
 * Runs the notifications page fetch and the announcements load concurrently and returns both
 * results as a pair.
 */
package app.notifications

import com.valberen.mobile.api.dto.AnnouncementListResponse
import com.valberen.mobile.api.dto.NotificationListResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun loadAllFeeds(
    viewModel: NotificationsViewModel,
): Pair<NotificationListResponse?, AnnouncementListResponse?> = coroutineScope {
    // A rethrown IOException fails this scope, cancelling the announcements load and reaching the
    // caller.
    val notificationsDeferred = async { fetchNotificationsPage(viewModel) }
    val announcementsDeferred = async { viewModel.loadAnnouncements() }
    notificationsDeferred.await() to announcementsDeferred.await()
}
