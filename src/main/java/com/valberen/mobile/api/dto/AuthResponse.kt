/*
 * Holds an auth call's success flag, with data or error left null when absent.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    val success: Boolean,
    val data: AuthData? = null,
    val error: ApiError? = null
)
