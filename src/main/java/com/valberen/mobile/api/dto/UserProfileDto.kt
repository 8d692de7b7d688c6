package com.valberen.mobile.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user's profile (GET /api/users/profile). */
@Serializable
data class UserProfileDto(
    @SerialName("_id") val id: String? = null,
    val name: String? = null,
    val email: String? = null,
    @SerialName("avatar") val avatarUrl: String? = null,
    val isEmailVerified: Boolean = false,
)
