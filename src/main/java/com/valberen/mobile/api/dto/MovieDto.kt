/*
 * Holds one movie record as kotlinx.serialization decodes it. Every field is nullable and defaults
 * to null, so JSON that leaves out a key still decodes. Four properties take their values from
 * JSON keys with different names.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id, posterUrl, backdropUrl and episodeCurrent properties are read from the keys _id, poster,
 * backdrop and episode_current. movieId has only a getter and no backing field, so it is neither
 * serialized nor used in equals.
 */
@Serializable
data class MovieDto(
    @SerialName("_id") val id: String? = null,
    val slug: String? = null,
    val title: String? = null,
    val originalTitle: String? = null,
    val englishName: String? = null,
    val description: String? = null,
    @SerialName("poster") val posterUrl: String? = null,
    @SerialName("backdrop") val backdropUrl: String? = null,
    val rating: Double? = null,
    val ratingCount: Int? = null,
    val releaseYear: Int? = null,
    val duration: Int? = null,
    val country: String? = null,
    val trailer: String? = null,
    val quality: String? = null,
    val is4k: Boolean? = null,
    val is3d: Boolean? = null,
    val views: Long? = null,
    val type: String? = null,
    val status: String? = null,
    val categories: List<CategoryDto>? = null,
    val logoUrl: String? = null,
    val logoLanguage: String? = null,
    @SerialName("episode_current") val episodeCurrent: String? = null
) {
    /** The id, as the list keys name it. */
    val movieId: String? get() = id
}
