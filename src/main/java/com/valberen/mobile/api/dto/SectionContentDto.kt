/*
 * Outer layer of section content; its query leads to the category, or is null.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class SectionContentDto(
    val query: SectionContentQueryDto? = null,
)
