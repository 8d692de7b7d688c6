/*
 * Success envelope for a single comment; data stays null when the payload omits it.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class CommentSingleResponse(
    val success: Boolean = true,
    val data: CommentDto? = null,
)
