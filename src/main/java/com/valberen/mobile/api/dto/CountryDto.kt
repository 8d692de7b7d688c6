/*
 * Describes one country record decoded with kotlinx.serialization, so any JSON field may be
 * absent.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key _id fills id, and every absent key leaves its field null.
 */
@Serializable
data class CountryDto(
    @SerialName("_id") val id: String? = null,
    val slug: String? = null,
    val name: String? = null,
    val nameEn: String? = null,
    val code: String? = null,
    val flag: String? = null,
    val movieCount: Int? = null,
    val sortOrder: Int? = null,
)
