package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input holding any subset of these keys still decodes.
 */
@Serializable
data class SectionSettingsDto(
    val autoplay: Boolean? = null,
    val autoplayInterval: Int? = null,
    val showTitle: Boolean? = null,
    val showSeeAll: Boolean? = null,
    val cardStyle: String? = null,
    val itemsPerRow: Int? = null,
    val showRanking: Boolean? = null,
    val seeAllLink: String? = null,
) {
    // The no-argument form carries preset values, while fields missing from decoded input stay null.
    constructor() : this(true, 6000, false, false)
}
