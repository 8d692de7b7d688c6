package com.valberen.mobile.api.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Actor as returned by the API. Optional fields drop silently when absent.
 */
@Serializable
data class ActorDto(
  @SerialName("_id") val id: String? = null,
  val slug: String? = null,
  val name: String? = null,
  val biography: String? = null,
  val avatar: String? = null,
  val avatarKey: String? = null,
  val country: String? = null,
  val birthDate: String? = null,
  val gender: String? = null,
  val knownForDepartment: String? = null,
  val alsoKnownAs: List<String>? = null,
  val tmdbId: Long? = null,
  val isActive: Boolean = true,
) {
  // Convenience constructor for actors known only by slug, name and avatar.
  @Suppress("unused")
  constructor(slug: String?, name: String?, avatar: String?) :
    this(id = null, slug = slug, name = name, avatar = avatar)
}
