/*
 * Immutable snapshot of the detail screen: loading flag, announcement and error text.
 */
package app.notifications

import com.valberen.mobile.api.dto.AnnouncementDto

data class AnnouncementDetailState(
    val loading: Boolean,
    val announcement: AnnouncementDto?,
    val error: String? = null
)
