/*
 * Wraps one movie's details; success is required, data may be absent.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class MovieDetailResponse(
    val success: Boolean,
    val data: MovieDetailDto? = null
)
