/*
 * Decodes a season list reply; absent fields default to success true and no seasons.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class SeasonListResponse(
    val success: Boolean = true,
    val data: List<SeasonDto> = emptyList(),
)
