/*
 * Wraps a page of announcements; missing keys decode as success true, an empty list and null
 * pagination.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class AnnouncementListResponse(
    val success: Boolean = true,
    val data: List<AnnouncementDto> = emptyList(),
    val pagination: PaginationDto? = null,
)
