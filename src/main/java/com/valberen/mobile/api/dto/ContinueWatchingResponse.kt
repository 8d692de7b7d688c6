/*
 * Continue-watching envelope: success must be present, while absent data decodes as an empty list
 * and absent error as null.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class ContinueWatchingResponse(
    val success: Boolean,
    val data: List<ContinueWatchingItem> = emptyList(),
    val error: ApiError? = null
)
