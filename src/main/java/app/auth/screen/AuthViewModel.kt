/*
 * Keeps the auth screen's state in one MutableStateFlow of AuthState, seeded at construction from
 * stored preferences with the last email and the remember-me flag, and exposed read-only as
 * uiState. Each setter replaces the state through copy, and the text setters also clear the error,
 * so a stale message goes away on edit. signInWithGoogle sets loading, gets an ID token from the
 * launcher, exchanges it through api, then saves the tokens and ends with success or an error from
 * userMessage. RegisterJob writes to the same state directly.
 */
package app.auth.screen

import app.api.ApiService
import app.auth.GoogleSignInCancelled
import app.auth.GoogleSignInLauncher
import app.auth.TokenStorage
import app.ui.ViewModelBase
import app.ui.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AuthViewModel(
    val api: ApiService,
    val tokenStorage: TokenStorage,
) : ViewModelBase {
    /**
     * Goes back to plain defaults, so the email is empty and rememberMe is true whatever the
     * preferences hold, unlike the seeding in init.
     */
    fun reset() {
        state.value = AuthState()
    }

    /**
     * Public and mutable so that RegisterJob can update it directly; uiState is its read-only
     * view.
     */
    val state: MutableStateFlow<AuthState>
    val uiState: StateFlow<AuthState>

    init {
        val prefs = tokenStorage.preferences
        state =
            MutableStateFlow(
                AuthState(
                    email = prefs.getString("auth_last_email") ?: "",
                    rememberMe = prefs.prefs.getBoolean("auth_remember_me", true),
                ),
            )
        uiState = state.asStateFlow()
    }

    companion object {
        /**
         * Returns the first failing rule's message, or null; e.g. email "a@b" with a
         * five-character password passes both email checks and fails on length.
         */
        fun validateLogin(
            email: String,
            password: String,
        ): String? =
            when {
                email.isBlank() -> "Vui lòng nhập email"
                !email.contains('@') -> "Email không hợp lệ"
                password.length < 6 -> "Mật khẩu tối thiểu 6 ký tự"
                else -> null
            }
    }

    /**
     * Picks a message by substring, and the first match wins: "HTTP 401" maps to wrong
     * credentials, messages containing "Google" pass through unchanged, and a null message falls
     * back to the unknown-error text with the "Lỗi: " prefix.
     */
    fun userMessage(e: Throwable): String {
        val m = e.message ?: "Không xác định"
        return when {
            m.contains("401", ignoreCase = true) -> "Email hoặc mật khẩu sai"
            m.contains("409", ignoreCase = true) -> "Email đã được sử dụng"
            m.contains("400", ignoreCase = true) -> "Dữ liệu không hợp lệ"
            m.contains("timeout", ignoreCase = true) -> "Hết thời gian chờ — kiểm tra mạng"
            m.contains("Unable to resolve host", ignoreCase = true) -> "Không kết nối được máy chủ"
            m.contains("Google", ignoreCase = true) -> m
            else -> "Lỗi: $m"
        }
    }

    fun setEmail(v: String) {
        state.update { it.copy(email = v, error = null) }
    }

    fun setPassword(v: String) {
        state.update { it.copy(password = v, error = null) }
    }

    fun setError(msg: String?) {
        state.update { it.copy(error = msg) }
    }

    /** The captcha token, or null while the challenge is not passed. */
    fun setTurnstileToken(token: String?) {
        state.update { it.copy(turnstileToken = token, error = null) }
    }

    fun setPasswordVisible(v: Boolean) {
        state.update { it.copy(passwordVisible = v) }
    }

    /** Forgets a finished sign-in, so the flag no longer reads true once the screen has left. */
    fun clearSignInResult() {
        state.update { it.copy(success = false) }
    }

    fun setRememberMe(v: Boolean) {
        state.update { it.copy(rememberMe = v) }
        val prefs = tokenStorage.preferences
        val editor = prefs.prefs.edit().putBoolean("auth_remember_me", v)
        // Ghi đồng bộ hoặc bất đồng bộ tùy cấu hình của bộ lưu trữ
        if (prefs.useCommit) {
            editor.commit()
        } else {
            editor.apply()
        }
        // Switching remember-me off also deletes the saved email, so the next construction starts
        // with an empty email field.
        if (!v) tokenStorage.preferences.remove("auth_last_email")
    }

    fun signInWithGoogle(launcher: GoogleSignInLauncher) {
        viewModelScope.launch {
            state.update { it.copy(loading = true, error = null) }
            val idToken =
                runCatching { launcher.launch().idToken }
                    .getOrElse { e ->
                        state.update {
                            it.copy(
                                loading = false,
                                error = if (e is GoogleSignInCancelled && e.message?.contains("hủy", ignoreCase = true) == true) {
                                    null
                                } else {
                                    userMessage(e)
                                },
                            )
                        }
                        return@launch
                    }
            runCatching { api.googleTokenSignIn(idToken) }
                .onSuccess { resp ->
                    val token = resp.data?.accessToken
                    // A reply with no access token, or a blank one, counts as failure and shows
                    // the server's error message or a fallback.
                    if (token.isNullOrBlank()) {
                        state.update {
                            it.copy(
                                loading = false,
                                error = resp.error?.message ?: "Server không trả token",
                            )
                        }
                        return@launch
                    }
                    // The refresh token is optional; success becomes true only after the tokens
                    // are stored.
                    tokenStorage.saveAccessToken(token)
                    resp.data?.refreshToken?.let { tokenStorage.saveRefreshToken(it) }
                    state.update { it.copy(loading = false, success = true) }
                }
                .onFailure { e ->
                    state.update { it.copy(loading = false, error = userMessage(e)) }
                }
        }
    }
}
