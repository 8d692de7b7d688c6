package home

import androidx.compose.ui.graphics.Color

/** The colours of one interest card (as its restart lambda names them): its border, its background and its accent. */
data class InterestCardColors(val startColor: Color, val endColor: Color, val accentColor: Color)

/** One pill above a featured title; [gold] marks the rating. */
data class PillData(val text: String, val gold: Boolean = false)
