/*
 * Wraps FavoriteStatusData with a success flag; missing fields fall back to defaults.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteStatusResponse(
    val success: Boolean = true,
    val data: FavoriteStatusData = FavoriteStatusData(),
)
