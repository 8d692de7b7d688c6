/*
 * Wraps one announcement; a missing data key decodes as null, and success defaults to true.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class AnnouncementSingleResponse(
    val success: Boolean = true,
    val data: AnnouncementDto? = null,
)
