/*
 * Serializable page of watch-history entries with optional pagination and error.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class WatchHistoryListResponse(
    val success: Boolean,
    val data: List<WatchHistoryDto> = emptyList(),
    val pagination: PaginationDto? = null,
    val error: ApiError? = null,
)
