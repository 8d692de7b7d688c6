/*
 * Holds one episode decoded by kotlinx.serialization, with its playback sources, subtitle list,
 * sprite, still and thumbnail images, and duration, all as plain values for callers to read.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that leaves out any key still decodes, and callers
 * must null-check each field.
 */
@Serializable
data class EpisodeDto(
    val episodeNumber: Int? = null,
    /** The server an episode list groups its episodes by; this API's episodes carry none. */
    val server: String? = null,
    val season: Int? = null,
    val title: String? = null,
    val videoUrl: String? = null,
    val sources: List<EpisodeSourceDto>? = null,
    val subtitles: List<String>? = null,
    val sprite: EpisodeSpriteDto? = null,
    val stillImage: String? = null,
    val stillImageKey: String? = null,
    val thumbnail: String? = null,
    val thumbnailKey: String? = null,
    val duration: Int? = null,
    val slug: String? = null,
    val name: String? = null,
    val description: String? = null
)
