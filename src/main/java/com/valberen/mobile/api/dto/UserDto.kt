package com.valberen.mobile.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The signed-in user as the auth endpoints return it. */
@Serializable
data class UserDto(
    @SerialName("_id") val id: String? = null,
    val name: String? = null,
    val email: String? = null,
    @SerialName("avatar") val avatarUrl: String? = null,
)
