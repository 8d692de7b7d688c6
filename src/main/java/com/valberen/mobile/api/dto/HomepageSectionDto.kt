package com.valberen.mobile.api.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomepageSectionDto(
    @SerialName("_id") val id: String? = null,
    val key: String? = null,
    val type: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val order: Int? = 0,
    val movies: List<@Contextual Any?> = emptyList(),
    val interests: List<String>? = null,
    val settings: SectionSettingsDto? = null,
    val country: String? = null,
    val content: SectionContentDto? = null
)
