/*
 * Links section content to its category; a missing category decodes as null.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class SectionContentQueryDto(
    val category: SectionContentCategoryDto? = null,
)
