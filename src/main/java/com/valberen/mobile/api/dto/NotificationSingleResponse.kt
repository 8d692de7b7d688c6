/*
 * Wraps one notification; success defaults to true and data to null.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class NotificationSingleResponse(
    val success: Boolean = true,
    val data: NotificationDto? = null,
)
