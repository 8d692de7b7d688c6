/*
 * Serializable profile reply; absent fields decode as success true and data null.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class UserProfileResponse(
    val success: Boolean = true,
    val data: UserProfileDto? = null,
)
