/*
 * Describes one notification decoded from JSON, reading id from the "_id" key; absent keys fall
 * back to defaults, null or false.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationDto(
    @SerialName("_id") val id: String? = null,
    val type: String? = null,
    val title: String? = null,
    val message: String? = null,
    val link: String? = null,
    val image: String? = null,
    val data: NotificationDataDto? = null,
    val isRead: Boolean = false,
    val readAt: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null
) {
    /**
     * Sets only isRead on a copy; readAt stays as it was.
     */
    fun markAsRead(): NotificationDto {
        return copy(isRead = true)
    }
}
