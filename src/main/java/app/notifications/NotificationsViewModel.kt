package app.notifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NotificationsViewModel(
    val api: ApiService,
) : ViewModel() {
    internal val state = MutableStateFlow(
        NotificationsState(
            loading = false,
            refreshing = false,
            items = emptyList(),
            unreadCount = 0,
            error = null,
        ),
    )
    /**
     * Read-only view for the UI; all updates go through the internal state.
     */
    val stateFlow = state.asStateFlow()

    /**
     * The first load starts on creation and is cancelled with viewModelScope.
     */
    init { viewModelScope.launch { refreshNotifications(this@NotificationsViewModel) } }

}
