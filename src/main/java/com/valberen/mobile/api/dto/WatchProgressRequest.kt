/*
 * Serializable request body reporting playback position and length, with optional episode and
 * device info.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class WatchProgressRequest(
    val episodeNumber: Int? = null,
    val currentTime: Long,
    val duration: Long,
    val deviceInfo: String? = null,
)
