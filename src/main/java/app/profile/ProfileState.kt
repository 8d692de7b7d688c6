/*
 * Holds profile screen state: loading and error, a nullable user profile, dark mode, logout,
 * verification resend and avatar upload progress.
 */
package app.profile

import com.valberen.mobile.api.dto.UserProfileDto

data class ProfileState(
    val loading: Boolean,
    val user: UserProfileDto?,
    val error: String?,
    val isDarkMode: Boolean,
    val loggedOut: Boolean,
    val resendingVerification: Boolean,
    val resendVerificationMessage: String?,
    val uploadingAvatar: Boolean,
    val avatarUploadError: String?,
)
