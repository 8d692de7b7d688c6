/*
 * Wraps decoded categories, and absent keys yield success true and an empty list.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class CategoryListResponse(
    val success: Boolean = true,
    val data: List<CategoryDto> = emptyList(),
)
