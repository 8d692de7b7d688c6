/*
 * Holds the profile screen state in one flow and starts a profile fetch as soon as the view model
 * is built. Each action launches a coroutine through b_2.H(this) and calls the API. On success, it
 * writes a copy of the state with the busy flag cleared and the new data. On failure, it logs a
 * warning and writes a user-facing message. The upload and resend handlers choose that message by
 * searching the exception text for HTTP status codes.
 */
package app.profile

import android.support.v4.media.session.b_2
import app.api.ApiService
import com.valberen.mobile.auth.LocalWatchHistoryStore
import app.logging.AppLogger
import app.logging.LogLevel2
import app.auth.TokenStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.ViewModelBase

class ProfileViewModel(
    val api: ApiService,
    val tokenStorage: TokenStorage,
    val localHistory: LocalWatchHistoryStore,
) : ViewModelBase {

    val _state = MutableStateFlow(ProfileState(false, null, null, true, false, false, null, false, null))
    val state = _state

    init {
        // Constructor properties are assigned before init runs, so api is ready when the first
        // fetch starts during construction.
        loadProfile()
    }

    fun loadProfile() {
        b_2.H(this).launch {
            // Clearing error here keeps a retry from showing the old failure while the new request
            // is loading.
            _state.update { it.copy(loading = true, error = null) }
            try {
                val response = api.getUserProfile()
                _state.update {
                    it.copy(
                        loading = false,
                        user = response.data,
                    )
                }
            } catch (e: Throwable) {
                AppLogger.log(LogLevel2.WARNING, "Profile", e, "Load failed")
                // An exception with a null message falls back to the fixed text, so error is never
                // null after a failure.
                _state.update { it.copy(loading = false, error = e.message ?: "Không tải được hồ sơ") }
            }
        }
    }

    fun resendVerification() {
        b_2.H(this).launch {
            try {
                api.resendVerification()
                // Both the success and failure paths set resendingVerification to false and
                // replace resendVerificationMessage, so the last attempt's outcome is what the
                // state shows.
                _state.update {
                    it.copy(
                        resendingVerification = false,
                        resendVerificationMessage = "Đã gửi email xác minh — kiểm tra hộp thư",
                    )
                }
            } catch (e: Throwable) {
                AppLogger.log(LogLevel2.WARNING, "Profile", e, "resendVerification failed")
                val msg = e.message.orEmpty()
                val friendly = when {
                    // This is a substring test on the whole message, and the branches are checked
                    // in order, so a message containing both "429" and "401" gets the rate-limit
                    // text.
                    msg.contains("429") || msg.contains("Too Many") ->
                        "Gửi quá nhanh — chờ vài phút rồi thử lại"
                    msg.contains("401") -> "Phiên đăng nhập hết hạn"
                    else -> "Không gửi được. Thử lại sau."
                }
                _state.update {
                    it.copy(
                        resendingVerification = false,
                        resendVerificationMessage = friendly,
                    )
                }
            }
        }
    }

    fun uploadAvatar(imageBytes: ByteArray) {
        // This update runs before the coroutine is launched, so observers see uploadingAvatar as
        // true as soon as the call returns.
        _state.update { it.copy(uploadingAvatar = true, avatarUploadError = null) }
        b_2.H(this).launch {
            try {
                val resp = api.uploadAvatar(imageBytes, "avatar.jpg")
                _state.update {
                    it.copy(
                        uploadingAvatar = false,
                        user = resp.data.user ?: it.user,
                    )
                }
            } catch (e: Throwable) {
                AppLogger.log(LogLevel2.WARNING, "Profile", e, "uploadAvatar failed")
                val msg = e.message.orEmpty()
                val friendly = when {
                    // "400" is tested before "413", so a message containing both gets the
                    // invalid-file text rather than the too-large text.
                    msg.contains("400") -> "File ảnh không hợp lệ"
                    msg.contains("401") -> "Phiên đăng nhập hết hạn"
                    msg.contains("413") -> "Ảnh quá lớn — chọn ảnh khác"
                    else -> "Không tải được ảnh. Thử lại sau."
                }
                _state.update {
                    it.copy(uploadingAvatar = false, avatarUploadError = friendly)
                }
            }
        }
    }

}
