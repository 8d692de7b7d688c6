/*
 * Serializable rating reply; success defaults to true and message to null when the fields are
 * absent.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class RatingResponse(
    val success: Boolean = true,
    val message: String? = null,
)
