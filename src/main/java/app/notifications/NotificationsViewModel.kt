/*
 * Screen model that owns the notifications state and starts the first refresh as soon as it is
 * built.
 */
package app.notifications

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import app.api.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * api is public so fetchNotificationsPage can call it directly.
 */
class NotificationsViewModel(
    val api: ApiService,
) : ScreenModel {
    /**
     * Mutable and internal so refreshNotifications can update it in place; screens observe the
     * read-only stateFlow.
     */
    internal val state = MutableStateFlow(
        NotificationsState(
            loading = false,
            refreshing = false,
            items = emptyList(),
            unreadCount = 0,
            error = null,
        ),
    )
    val stateFlow = state.asStateFlow()

    /**
     * The first load starts on creation and is cancelled with screenModelScope.
     */
    init { screenModelScope.launch { refreshNotifications(this@NotificationsViewModel) } }

}
