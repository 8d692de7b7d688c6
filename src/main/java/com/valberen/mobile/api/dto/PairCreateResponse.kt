/*
 * Wraps creation output, and data stays null unless the response carries it.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class PairCreateResponse(
    val success: Boolean = false,
    val data: PairCreateData? = null,
)
