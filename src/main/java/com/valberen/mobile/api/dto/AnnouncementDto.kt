/*
 * Holds one announcement as decoded from JSON by kotlinx.serialization.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload missing any key still decodes; the JSON key _id is
 * read into id.
 */
@Serializable
data class AnnouncementDto(
    @SerialName("_id") val id: String? = null,
    val title: String? = null,
    val slug: String? = null,
    val content: String? = null,
    val summary: String? = null,
    val type: String? = null,
    val priority: String? = null,
    val image: String? = null,
    val imageKey: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
)
