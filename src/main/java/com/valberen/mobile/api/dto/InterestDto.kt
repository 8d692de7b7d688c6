package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

/**
 * Mục "Thể loại / Sở thích".
 */
@Serializable
data class InterestDto(
    val key: String? = null,
    val name: String? = null,
    val icon: String? = null,
    val gradient: String? = null,
    val link: String? = null,
    val count: Int? = null
)
