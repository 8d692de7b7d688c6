/*
 * Describes one playback source in EpisodeDto.sources; each field defaults to null when its key is
 * missing.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class EpisodeSourceDto(
    val serverName: String? = null,
    val serverIndex: Int? = null,
    val url: String? = null,
    val sourceType: String? = null,
    val priority: Int? = null
)
