/*
 * Serializable watch-history entry with an optional nested movie; missing fields take their
 * defaults, such as progress 0 and watchCount 1.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WatchHistoryDto(
    @SerialName("_id") val id: String? = null,
    val userId: String? = null,
    val movieId: String? = null,
    val episodeNumber: Int? = null,
    val progress: Int = 0,
    val currentTime: Long = 0L,
    val duration: Long = 0L,
    val watchCount: Int = 1,
    val watchedAt: String? = null,
    val isActive: Boolean = true,
    val deviceInfo: String? = null,
    val movie: MovieDto? = null,
)
