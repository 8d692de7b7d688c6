/*
 * Wraps a notification list with its unread count; absent keys default to true, empty and zero.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class NotificationListResponse(
    val success: Boolean = true,
    val data: List<NotificationDto> = emptyList(),
    val unreadCount: Int = 0,
    val pagination: PaginationDto? = null
)
