/*
 * Serializable API reply carrying one watch-history record or an error, plus a success flag.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class WatchHistorySingleResponse(
    val success: Boolean,
    val data: WatchHistoryDto? = null,
    val error: ApiError? = null,
)
