/*
 * Serializable envelope with a success flag, optional AppVersionData and optional ApiError.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class AppVersionResponse(
    val success: Boolean = true,
    val data: AppVersionData? = null,
    val error: ApiError? = null,
)
