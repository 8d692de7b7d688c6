/*
 * Serializable request body whose only field is the required name.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class UpdateProfileRequest(val name: String)
