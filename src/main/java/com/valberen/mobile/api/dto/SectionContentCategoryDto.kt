/*
 * Holds a section's category slug and name, each null when missing from the JSON.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class SectionContentCategoryDto(
    val slug: String? = null,
    val name: String? = null,
)
