/*
 * Holds one subtitle entry decoded from JSON; only id and url are required, and missing fields
 * take their defaults.
 */
package com.valberen.mobile.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key isHearingImpaired fills hearingImpaired, which is false when the key is absent.
 */
@Serializable
data class WyzieSubtitleDto(
    val id: String,
    val display: String? = null,
    val language: String? = null,
    val format: String? = null,
    val source: String? = null,
    val url: String,
    @SerialName("isHearingImpaired") val hearingImpaired: Boolean = false,
)
