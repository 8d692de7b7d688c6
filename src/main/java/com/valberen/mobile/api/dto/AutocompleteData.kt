/*
 * Carries autocomplete suggestions and a found count; missing fields decode as an empty list and
 * zero.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class AutocompleteData(
    val suggestions: List<AutocompleteSuggestionDto> = emptyList(),
    val totalFound: Int = 0
)
