/*
 * One homepage section decoded from JSON; every field has a default, so any key may be missing.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "_id" fills id; an absent order becomes 0, but an explicit null stays null.
 */
@Serializable
data class HomepageSectionDto(
    @SerialName("_id") val id: String? = null,
    val key: String? = null,
    val type: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val order: Int? = 0,
    val movies: List<MovieDto> = emptyList(),
    /** The categories a CATEGORY_ROW section lists. */
    val items: List<SectionContentCategoryDto>? = null,
    val interests: List<String>? = null,
    val settings: SectionSettingsDto? = null,
    val country: String? = null,
    val content: SectionContentDto? = null
)
