/*
 * Serializable body with a single integer rating, which is required because it has no default.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class RatingRequest(val rating: Int)
