package com.valberen.mobile.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent JSON keys still decode; "_id" maps to id.
 */
@Serializable
data class SeasonDto(
    @SerialName("_id") val id: String? = null,
    val title: String? = null,
    val slug: String? = null,
    val totalEpisodes: Int? = null,
    val seasonNumber: Int? = null,
    val isCurrent: Boolean = false,
) {
    /** Whether this is the season being shown, as the season label names it. */
    val selected: Boolean get() = isCurrent
}
