package com.valberen.mobile.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The movie a notification is about. */
@Serializable
data class NotificationMovieRefDto(
    @SerialName("_id") val id: String? = null,
    val title: String? = null,
    val slug: String? = null,
)

/** The user a notification comes from. */
@Serializable
data class NotificationUserRefDto(
    @SerialName("_id") val id: String? = null,
    val name: String? = null,
)
