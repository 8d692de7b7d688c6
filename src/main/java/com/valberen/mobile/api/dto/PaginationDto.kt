package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

/** Paging of a list response: the page, its size, the total count and the number of pages. */
@Serializable
data class PaginationDto(
    val page: Int? = null,
    val limit: Int? = null,
    val total: Int? = null,
    val pages: Int? = null,
)
