/*
 * Holds comment paging metadata: absent numbers stay null, and both navigation flags default to
 * false.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class CommentsPagination(
    val page: Int? = null,
    val limit: Int? = null,
    val total: Int? = null,
    val totalPages: Int? = null,
    val hasNext: Boolean = false,
    val hasPrev: Boolean = false,
)
