/*
 * Success envelope around a comment's like state; absent fields decode as true and an unliked,
 * zero-count CommentLikeData.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class CommentLikeResponse(
    val success: Boolean = true,
    val data: CommentLikeData = CommentLikeData(),
)
