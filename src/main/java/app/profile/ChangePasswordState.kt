/*
 * Holds the form's three password fields, their visibility toggles, save progress, error text and
 * success flag.
 */
package app.profile

data class ChangePasswordState(
    val currentPassword: String = "",
    val newPassword: String = "",
    val confirmPassword: String = "",
    val showCurrent: Boolean = false,
    val showNew: Boolean = false,
    val showConfirm: Boolean = false,
    val saving: Boolean = false,
    val error: String? = null,
    val success: Boolean = false,
)
