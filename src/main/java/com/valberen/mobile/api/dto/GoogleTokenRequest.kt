/*
 * Serializable body holding one ID token string, which has no default and so must be present.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class GoogleTokenRequest(
    val idToken: String
)
