/*
 * Serializable body with one required email, so decoding fails when it is absent.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class ForgotPasswordRequest(val email: String)
