package home

import app.api.ApiService
import app.auth.TokenStorage
import app.logging.AppLogger
import app.logging.LogLevel
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Loads the home sections and interests, and for a signed-in user what to continue and the unread count. */
class HomeViewModel(
    private val api: ApiService,
    private val tokenStorage: TokenStorage,
) : ScreenModel {
    private val mutableState = MutableStateFlow(HomeState())
    val state: StateFlow<HomeState> = mutableState.asStateFlow()

    init {
        load()
    }

    fun load() {
        screenModelScope.launch { refresh() }
    }

    /**
     * Reloads the sections, interests and unread count; sections already shown stay while the
     * reload runs or if it fails. What to continue loads each time the home list shows
     * (refreshContinueWatching).
     */
    suspend fun refresh() {
        mutableState.update { it.copy(loading = true, error = null) }
        runCatching {
            coroutineScope {
                val sections = async { api.getHomepageSections(PLATFORM).data }
                // The interest cards are optional: without them the sections still show.
                val interests = async { runCatching { api.getInterests().data }.getOrDefault(emptyList()) }
                sections.await() to interests.await()
            }
        }.onSuccess { (sections, interests) ->
            mutableState.update {
                it.copy(loading = false, sections = sections.sortedBy { section -> section.order ?: 0 }, interests = interests)
            }
        }.onFailure { e ->
            AppLogger.log(LogLevel.WARNING, "Home", e, "sections failed")
            mutableState.update { it.copy(loading = false, error = e.message ?: "Không tải được trang chủ") }
        }
        loadUnreadCount()
    }

    fun refreshContinueWatching() {
        screenModelScope.launch { loadContinueWatching() }
    }

    /** The announcements screen is open, so the badge clears. */
    fun markAnnouncementsRead() {
        mutableState.update { it.copy(unreadNotifications = 0) }
    }

    private suspend fun loadContinueWatching() {
        // Watch history belongs to a signed-in user.
        val items = if (tokenStorage.isLoggedIn()) {
            runCatching { api.getContinueWatching(CONTINUE_LIMIT).data }.getOrNull() ?: return
        } else {
            emptyList()
        }
        mutableState.update { it.copy(continueWatching = items) }
    }

    private suspend fun loadUnreadCount() {
        val count = if (tokenStorage.isLoggedIn()) {
            runCatching { api.getUnreadCount().data?.count }.getOrNull() ?: return
        } else {
            0
        }
        mutableState.update { it.copy(unreadNotifications = count) }
    }

    private companion object {
        const val PLATFORM = "mobile"
        const val CONTINUE_LIMIT = 10
    }
}
