/*
 * Decodes a claim result, and any absent JSON field falls back to false or null.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class PairClaimResponse(
    val success: Boolean = false,
    val message: String? = null,
    val error: ApiError? = null,
)
