/*
 * Wraps homepage sections; a missing success reads as true and missing data as an empty list.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class HomepageSectionsResponse(
    val success: Boolean = true,
    val data: List<HomepageSectionDto> = emptyList()
)
