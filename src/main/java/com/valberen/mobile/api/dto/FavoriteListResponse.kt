/*
 * A page of favorites: missing data decodes as an empty list, missing success as true.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteListResponse(
    val success: Boolean = true,
    val data: List<FavoriteDto> = emptyList(),
    val pagination: PaginationDto? = null,
)
