/*
 * Sends the current and new passwords through the model's api and writes the outcome, logged
 * either way, into its mutableState.
 */
package app.profile

import app.logging.AppLogger
import app.logging.LogLevel
import kotlinx.coroutines.flow.update

internal suspend fun ChangePasswordScreenModel.submitPasswordChange(
    state: ChangePasswordState,
) {
    runCatching {
        api.changePassword(state.currentPassword, state.newPassword)
    }.onSuccess {
        AppLogger.log(LogLevel.DEBUG, "ChangePassword", null, "success")
        // Replaces the whole state instead of copying it, so the entered passwords and any earlier
        // error are cleared.
        mutableState.update { ChangePasswordState(success = true) }
    }.onFailure { e ->
        AppLogger.log(LogLevel.WARNING, "ChangePassword", e, "submit failed")
        val msg = e.message.orEmpty()
        // The HTTP status code in the error message selects the text shown to the user
        mutableState.update {
            // Substrings are tested in order anywhere in the message, so a null message gets the
            // generic text and a message holding both "400" and "429" gets the 400 text.
            it.copy(
                saving = false,
                error = when {
                    "400" in msg -> "Mật khẩu hiện tại không đúng"
                    "401" in msg -> "Phiên đăng nhập hết hạn"
                    "429" in msg -> "Đổi quá nhanh — chờ chút rồi thử lại"
                    else -> "Không đổi được mật khẩu. Thử lại sau."
                },
            )
        }
    }
}
