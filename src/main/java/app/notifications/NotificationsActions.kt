package app.notifications

import app.callback.ViewActionFunction

/** The list's "mark all read": ViewActionFunction 14 marks every item read here, then on the server. */
fun NotificationsViewModel.markAllAsRead() {
    ViewActionFunction(0, this, NotificationsViewModel::class.java, "markAllAsRead", "markAllAsRead()V", 0, 14).invoke()
}

/** Reloads the list: ViewActionFunction 15. */
fun NotificationsViewModel.refresh() {
    ViewActionFunction(0, this, NotificationsViewModel::class.java, "refresh", "refresh()V", 0, 15).invoke()
}
