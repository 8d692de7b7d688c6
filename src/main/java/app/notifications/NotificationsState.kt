/*
 * Holds the notifications screen's UI state; copyWith rebuilds it from an existing state, taking
 * each field either from that state or from the arguments, as chosen by a bit mask.
 */
package app.notifications

import com.valberen.mobile.api.dto.NotificationDto

data class NotificationsState(
    val loading: Boolean,
    val refreshing: Boolean,
    val items: List<NotificationDto>,
    val unreadCount: Int,
    val error: String?,
) {
    /**
     * For example, mask 27 (1+2+8+16) keeps every field of state except items, which comes from
     * the argument.
     */
    companion object {
        /** copy in its compiled form: a set bit of [mask] keeps that field (1 loading, 2 refreshing, 4 items, 8 unreadCount, 16 error). */
        fun copyWith(
            state: NotificationsState,
            loading: Boolean,
            refreshing: Boolean,
            items: List<NotificationDto>,
            unreadCount: Int,
            error: String?,
            mask: Int,
        ) = NotificationsState(
            if (mask and 1 != 0) state.loading else loading,
            if (mask and 2 != 0) state.refreshing else refreshing,
            if (mask and 4 != 0) state.items else items,
            if (mask and 8 != 0) state.unreadCount else unreadCount,
            if (mask and 16 != 0) state.error else error,
        )
    }
}
