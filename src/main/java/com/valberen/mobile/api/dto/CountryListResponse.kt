/*
 * Wraps a list of countries, and missing keys decode as success true with no countries.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class CountryListResponse(
    val success: Boolean = true,
    val data: List<CountryDto> = emptyList(),
)
