/*
 * Serializable toggle request body whose listType defaults to "watchlist" when not given.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteToggleRequest(
    val listType: String = "watchlist",
)
