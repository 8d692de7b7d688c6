package app.notifications

import com.valberen.mobile.api.dto.AnnouncementListResponse

/**
 * Fetches only page 1, at most 20 items; any failure returns null unlogged.
 */
internal suspend fun NotificationsViewModel.loadAnnouncements(): AnnouncementListResponse? = try {
    api.getAnnouncements(page = 1, limit = 20, type = null)
} catch (t: Throwable) {
    null
}
