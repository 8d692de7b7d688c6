/*
 * Serializable reply whose success flag defaults to true, with an optional message.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class SimpleSuccessResponse(val success: Boolean = true, val message: String? = null)
