/*
 * Serializable payload where a missing status decodes as "pending" and missing tokens or user
 * decode as null.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class PairStatusData(
    val status: String = "pending",
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val user: UserDto? = null
)
