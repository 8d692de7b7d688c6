/*
 * Holds pairing details from creation; absent JSON fields decode to empty strings, and expiresIn
 * decodes to 300.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class PairCreateData(
    val deviceId: String = "",
    val displayCode: String = "",
    val webUrl: String = "",
    val deeplink: String = "",
    val expiresIn: Int = 300,
)
