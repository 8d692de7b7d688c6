/*
 * Holds one category decoded by kotlinx.serialization.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode as null, and "_id" fills id.
 */
@Serializable
data class CategoryDto(
    @SerialName("_id") val id: String? = null,
    val name: String? = null,
    val slug: String? = null,
)
