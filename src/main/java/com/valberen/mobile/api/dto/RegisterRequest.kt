/*
 * Serializable registration payload; name, email, password and turnstileToken are all required,
 * with no defaults.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class RegisterRequest(
    val name: String,
    val email: String,
    val password: String,
    val turnstileToken: String,
)
