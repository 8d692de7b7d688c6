package notifications

import app.notifications.AnnouncementDetailScreen
import app.notifications.NotificationsViewModel
import app.notifications.markAllRead
import app.notifications.markNotificationRead
import app.notifications.refreshNotifications
import cafe.adriel.voyager.core.screen.Screen
import kotlinx.coroutines.CoroutineScope

/** The announcement a notification's link names (its slug or id). */
fun AnnouncementRoute(slug: String): Screen = AnnouncementDetailScreen(slug)

/** Reloads the notifications and announcements (the list's refresh). */
class LoadNotificationsTask(
    private val viewModel: NotificationsViewModel,
    @Suppress("unused") private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refreshNotifications(viewModel)
}

/** Tells the server that every notification is read. */
class MarkAllReadTask(
    private val viewModel: NotificationsViewModel,
    @Suppress("unused") private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.markAllRead()
}

/** Tells the server that the notification [id] is read. */
class MarkReadTask(
    private val viewModel: NotificationsViewModel,
    private val id: String,
    @Suppress("unused") private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.markNotificationRead(id)
}
