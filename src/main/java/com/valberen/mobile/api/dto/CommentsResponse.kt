/*
 * Wraps one page of comments; absent fields default to success true and an empty-argument
 * CommentsPageData.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class CommentsResponse(
    val success: Boolean = true,
    val data: CommentsPageData = CommentsPageData()
)
