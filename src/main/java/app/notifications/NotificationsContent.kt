package app.notifications

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.api.DelegatingLambda
import app.ui.util.ClickCallback
import app.ui.util.ClickTarget

/**
 * Tapping an item marks it as read before navigating to it.
 */
@Composable
fun NotificationsContent(
    nav: ClickCallback,
    vm: NotificationsViewModel,
    state: State<NotificationsState>,
) {
    val s = state.value

    Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
        // `hasUnread` and `hasReadItems` come from separate sources: the unread count and the read
        // flags of the loaded items.
        NotificationsTopBar(
            hasUnread= s.unreadCount > 0,
            hasReadItems = s.items.any { it.isRead },
            onBack = { nav.invoke(ClickTarget.BACK)},
            onMarkAllRead = vm::markAllAsRead,
        )
        // Order matters here. Loading is checked before error, and both only apply while the list
        // is empty, so an empty list with neither flag set reaches `NoNotificationsMessage`.
        when {
            // `NotificationsLoading` is what this screen shows while the first load is still running.
            s.loading && s.items.isEmpty() ->NotificationsLoading()

            s.error != null && s.items.isEmpty() ->RetryPrompt(s.error!!, onRetry = vm::refresh)

            s.items.isEmpty() ->NoNotificationsMessage()

            else ->NotificationList(s.items, onItemClick = { notification ->
                DelegatingLambda(nav.navigator, 14, vm).invoke(notification)
            })
        }
    }

}
