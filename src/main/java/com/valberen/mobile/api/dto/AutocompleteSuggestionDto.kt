/*
 * Holds one autocomplete suggestion decoded by kotlinx.serialization, with every field optional.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so a JSON object missing any key still decodes, and the "_id"
 * key fills id.
 */
@Serializable
data class AutocompleteSuggestionDto(
    @SerialName("_id") val id: String? = null,
    val slug: String? = null,
    val title: String? = null,
    val originalTitle: String? = null,
    val englishName: String? = null,
    val year: Int? = null,
    val posterUrl: String? = null,
    val posterKey: String? = null,
    val type: String? = null,
    val rating: Double? = null,
    val matchType: String? = null,
)
