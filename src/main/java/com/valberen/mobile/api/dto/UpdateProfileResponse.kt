package com.valberen.mobile.api.dto

import kotlinx.serialization.Serializable

/** The profile after a change of name or avatar. */
@Serializable
data class UpdateProfileResponse(
    val success: Boolean = true,
    val data: UpdateProfileData = UpdateProfileData(),
)

@Serializable
data class UpdateProfileData(val user: UserProfileDto? = null)
