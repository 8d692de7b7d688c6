/*
 * Carries a notification's optional payload; every field is nullable with a null default, so a
 * payload missing any key still deserializes.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

/**
 * Unlike the other ids, movieId and fromUserId are nested objects, not plain strings.
 */
@Serializable
data class NotificationDataDto(
    val movieId: NotificationMovieRefDto? = null,
    val fromUserId: NotificationUserRefDto? = null,
    val commentId: String? = null,
    val episodeNumber: Int? = null,
    val roomCode: String? = null,
    val announcementId: String? = null,
)
