/*
 * Keeps forgot-password state in a MutableStateFlow and gives the UI a read-only view of it.
 * setEmail stores the raw input. submit trims it, rejects blank or @-less values locally, then
 * calls api.forgotPassword in the screen-model coroutine scope. On success the state is marked
 * sent; on failure the error is logged and its message is mapped to user-facing text.
 */
package app.auth.screen

import app.api.ApiService
import app.logging.AppLogger
import app.logging.LogLevel
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ForgotPasswordScreenModel(
    private val api: ApiService
) : ScreenModel {

    private val _uiState = MutableStateFlow(ForgotPasswordState())
    val uiState: StateFlow<ForgotPasswordState> = _uiState.asStateFlow()
    val state: MutableStateFlow<ForgotPasswordState> get() = _uiState

    fun setEmail(value: String) {
        _uiState.update { it.copy(email = value) }
    }

    fun submit() {
        // The trimmed copy is used only for validation and the request; the stored email keeps any
        // surrounding spaces.
        val email = _uiState.value.email.trim()

        // Client-side validation first (cheap checks)
        val clientValidationError = when {
            email.isBlank() -> "Vui lòng nhập email"
            // Only an '@' somewhere is required, so "a@" passes and is sent. A failed check sets
            // error, leaves loading and sent untouched and makes no request.
            !email.contains('@') -> "Email không hợp lệ"
            else -> null
        }
        if (clientValidationError != null) {
            _uiState.update { it.copy(error = clientValidationError) }
            return
        }

        screenModelScope.launch {
            // Clearing error removes any earlier message before the request starts, and loading
            // lets the form show progress.
            _uiState.update {
                it.copy(
                    loading = true,
                    error = null
                )
            }
            runCatching { api.forgotPassword(email) }
                .onSuccess {
                    _uiState.update { it.copy(loading = false, sent = true) }
                }
                .onFailure { t ->
                    AppLogger.log(LogLevel.WARNING, "ForgotPassword", t, "Submit failed")

                    // Map common errors to friendly text
                    val msg = t.message ?: "Không xác định"
                    // Matching is on message text, checked in order, so a message containing both
                    // "429" and "timeout" gets the rate-limit text. Any other message is shown raw
                    // after a prefix.
                    val friendly = when {
                        msg.contains("429", ignoreCase = true) ->
                            "Bạn đã gửi quá nhiều — chờ vài phút rồi thử lại"
                        msg.contains("timeout", ignoreCase = true) ->
                            "Hết thời gian chờ — kiểm tra mạng"
                        msg.contains("Unable to resolve host", ignoreCase = true) ->
                            "Không kết nối được máy chủ"
                        else -> "Lỗi: $msg"
                    }
                    _uiState.update { it.copy(loading = false, error = friendly) }
                }
        }
    }
}
