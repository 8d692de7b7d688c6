/*
 * Comment author decoded from JSON: id reads the "_id" key, and every field defaults to null when
 * its key is absent.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommentAuthorDto(
    @SerialName("_id") val id: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val role: String? = null,
)
