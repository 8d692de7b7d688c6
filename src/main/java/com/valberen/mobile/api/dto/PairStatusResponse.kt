/*
 * Serializable envelope with a success flag that defaults to false, plus optional PairStatusData
 * and ApiError.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class PairStatusResponse(
    val success: Boolean = false,
    val data: PairStatusData? = null,
    val error: ApiError? = null
)
