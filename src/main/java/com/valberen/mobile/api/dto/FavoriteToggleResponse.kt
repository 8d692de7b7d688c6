/*
 * Serializable toggle result; action and message stay null when the JSON omits them.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteToggleResponse(
    val success: Boolean = true,
    val action: String? = null,
    val message: String? = null,
)
