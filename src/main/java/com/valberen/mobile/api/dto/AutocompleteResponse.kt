/*
 * Wraps autocomplete data; a missing success or data field decodes as true and an empty result.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class AutocompleteResponse(
    val success: Boolean = true,
    val data: AutocompleteData = AutocompleteData()
)
