/*
 * Every field is nullable with a null default, so kotlinx.serialization decodes keys missing from
 * the payload as null instead of failing.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class EpisodeSpriteDto(
    val url: String? = null,
    val vttUrl: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val thumbnailWidth: Int? = null,
    val thumbnailHeight: Int? = null,
    val columns: Int? = null,
    val rows: Int? = null,
    val interval: Int? = null,
    val totalThumbnails: Int? = null,
)
