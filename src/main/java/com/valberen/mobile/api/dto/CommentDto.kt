package com.valberen.mobile.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Bình luận. Có thể kèm `replies` (mảng bình luận con, cùng shape,
 * làm mềm `= null` để field vắng không phải lỗi giải mã).
 */
@Serializable
data class CommentDto(
    @SerialName("_id") val id: String? = null,
    val content: String? = null,
    val likes: Int? = null,
    val isLiked: Boolean = false,
    val isPinned: Boolean = false,
    val containsSpoiler: Boolean = false,
    val parentId: String? = null,
    val episodeNumber: Int? = null,
    val createdAt: String? = null,
    @SerialName("userId") val author: CommentAuthorDto? = null,
    val replies: List<CommentDto>? = null,
)
