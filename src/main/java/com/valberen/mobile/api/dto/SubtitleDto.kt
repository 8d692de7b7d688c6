/*
 * Serializable subtitle track record whose id reads from the "_id" key; a missing isDefault
 * decodes as false, and every other field decodes as null.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubtitleDto(
    @SerialName("_id") val id: String? = null,
    val label: String? = null,
    val language: String? = null,
    val url: String? = null,
    val isDefault: Boolean = false,
    val format: String? = null,
    val source: String? = null,
)
