package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

/**
 * Reply carrying the unread count; missing fields decode as success true and count 0.
 */
@Serializable
data class UnreadCountResponse(
    val success: Boolean = true,
    val data: UnreadCountData? = null,
)

@Serializable
data class UnreadCountData(val count: Int = 0)
