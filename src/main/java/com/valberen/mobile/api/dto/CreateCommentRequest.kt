/*
 * Comment body to send, where only content is required, parentId and episodeNumber default to null
 * and containsSpoiler to false.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateCommentRequest(
    val content: String,
    val parentId: String? = null,
    val episodeNumber: Int? = null,
    val containsSpoiler: Boolean = false,
)
