/*
 * Serializable favorite state; absent JSON fields decode as false and null.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class FavoriteStatusData(
    val isFavorited: Boolean = false,
    val listType: String? = null,
)
