package home

import com.valberen.mobile.api.dto.ContinueWatchingItem
import com.valberen.mobile.api.dto.HomepageSectionDto
import com.valberen.mobile.api.dto.InterestDto

/** The home screen: its sections, interests, the user's unfinished titles and unread count. */
data class HomeState(
    val loading: Boolean = false,
    val sections: List<HomepageSectionDto> = emptyList(),
    val interests: List<InterestDto> = emptyList(),
    val error: String? = null,
    val unreadNotifications: Int = 0,
    val continueWatching: List<ContinueWatchingItem> = emptyList(),
)
