package com.valberen.mobile.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key is "_id"; every field falls back to null when absent.
 */
@Serializable
data class PersonDto(
    @SerialName("_id") val id: String? = null,
    val name: String? = null,
    val slug: String? = null,
    val avatar: String? = null,
    val avatarKey: String? = null,
    val country: String? = null
) {
    /** The id, as the cast row's keys name it. */
    val personId: String? get() = id
}
