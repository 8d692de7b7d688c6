package app.notifications

import com.valberen.mobile.api.dto.AnnouncementListResponse
import java.io.IOException

/**
 * Fetches only page 1, at most 20 items. A network error fails the whole load, as the
 * notifications' does; any other failure returns null unlogged.
 */
internal suspend fun NotificationsViewModel.loadAnnouncements(): AnnouncementListResponse? = try {
    api.getAnnouncements(page = 1, limit = 20, type = null)
} catch (t: Throwable) {
    if (t is IOException) throw t
    null
}
