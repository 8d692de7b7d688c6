package com.valberen.mobile.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One watched title with where the user stopped: progress in percent, times in seconds. */
@Serializable
data class ContinueWatchingItem(
    @SerialName("_id") val id: String? = null,
    val movieId: String? = null,
    val episodeNumber: Int? = null,
    val progress: Int = 0,
    val currentTime: Long = 0L,
    val duration: Long = 0L,
    val watchedAt: String? = null,
    val movie: MovieDto? = null,
)
