/*
 * Immutable snapshot of the edit-profile screen state, plus one derived name-change flag.
 */
package app.profile

import com.valberen.mobile.api.dto.UserProfileDto

data class EditProfileState(
    val loading: Boolean,
    val saving: Boolean,
    val uploadingAvatar: Boolean,
    val user: UserProfileDto?,
    val name: String,
    val error: String?,
    val saveSuccess: Boolean,
) {
    val isNameChanged: Boolean
        get() {
            // False when no user is loaded; with user "Ann", the name " Ann " trims to "Ann" and
            // also gives false.
            val u = user ?: return false
            return name.trim().isNotEmpty() && name.trim() != u.name
        }
}
