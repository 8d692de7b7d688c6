/*
 * Envelope pairing a success flag with at most one actor.
 */
package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

/**
 * When a field is absent, success defaults to true and data to null.
 */
@Serializable
data class ActorResponse(
  val success: Boolean = true,
  val data: ActorDto? = null,
)
