/*
 * A favorite entry with a nested MovieDto; every field defaults to null when its key is absent.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FavoriteDto(
    @SerialName("_id")
    val id: String? = null,
    val listType: String? = null,
    val note: String? = null,
    val addedAt: String? = null,
    val movie: MovieDto? = null,
)
