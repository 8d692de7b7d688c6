/*
 * Serializable release description; decoding requires latest and downloadUrl, while other fields
 * fall back to null or false.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

@Serializable
data class AppVersionData(
    val latest: String,
    val minVersion: String? = null,
    val downloadUrl: String,
    val mandatory: Boolean = false,
    val notes: String? = null,
    val sha256: String? = null,
    val sizeBytes: Long? = null,
    val releasedAt: String? = null,
)
