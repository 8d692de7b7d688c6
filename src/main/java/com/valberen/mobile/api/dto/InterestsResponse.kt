/*
 * Wraps interest entries; absent fields default to success with an empty list.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class InterestsResponse(
    val success: Boolean = true,
    val data: List<InterestDto> = emptyList()
)
