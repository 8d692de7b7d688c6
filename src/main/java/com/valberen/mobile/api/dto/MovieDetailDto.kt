package com.valberen.mobile.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a response that omits any key still decodes and callers must
 * handle null for each field. The JSON keys "_id", "poster" and "backdrop" become id, posterUrl
 * and backdropUrl.
 */
@Serializable
data class MovieDetailDto(
    @SerialName("_id") val id: String? = null,
    val slug: String? = null,
    val title: String? = null,
    val originalTitle: String? = null,
    val englishName: String? = null,
    val description: String? = null,
    val descriptionEn: String? = null,
    @SerialName("poster") val posterUrl: String? = null,
    @SerialName("backdrop") val backdropUrl: String? = null,
    val logoUrl: String? = null,
    val logoLanguage: String? = null,
    val trailer: String? = null,
    val type: String? = null,
    val status: String? = null,
    val quality: String? = null,
    /** The audio language label, when the movie has one. */
    val language: String? = null,
    val rating: Double? = null,
    val ratingCount: Int? = null,
    val releaseYear: Int? = null,
    val duration: Int? = null,
    val country: String? = null,
    val views: Long? = null,
    val tmdbId: Long? = null,
    val imdbId: String? = null,
    val tmdbType: String? = null,
    val categories: List<CategoryDto>? = null,
    val episodes: List<EpisodeDto>? = null,
    val actorRefs: List<PersonDto>? = null,
    val directorRef: PersonDto? = null,
) {
    /** The names the share and download actions give the titles: title, original and English title. */
    val name: String? get() = title
    val originName: String? get() = originalTitle
    val altName: String? get() = englishName
    /** The id and the release year under the names the list keys and the detail chips use. */
    val movieId: String? get() = id
    val year: Int? get() = releaseYear
}
