package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

/**
 * Generic list envelope; paging info may come as a nested **pagination** object or as top-level **total/page/limit/totalPages**.
 */
@Serializable
data class MovieListResponse(
    val success: Boolean = true,
    val data: List<MovieDto> = emptyList(),
    val pagination: PaginationDto? = null,
    val total: Int? = null,
    val page: Int? = null,
    val limit: Int? = null,
    val totalPages: Int? = null,
)
