/*
 * Immutable snapshot of the watch history screen, replaced through copy at each load step.
 */
package app.history.ui

import com.valberen.mobile.api.dto.WatchHistoryDto

data class WatchHistoryState(
    val loading: Boolean = false,
    val refreshing: Boolean = false,
    val error: String? = null,
    val items: List<WatchHistoryDto> = emptyList(),
    val page: Int = 1,
    val hasMore: Boolean = true,
)
