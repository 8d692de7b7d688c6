/*
 * Immutable snapshot of the auth form's inputs, captcha token, flags and error; the defaults give
 * an empty form with remember-me on.
 */
package app.auth.screen

data class AuthState(
    val email: String = "",
    val password: String = "",
    val name: String = "",
    val turnstileToken: String? = null,
    val rememberMe: Boolean = true,
    val loading: Boolean = false,
    val error: String? = null,
    val success: Boolean = false,
    val confirmPassword: String = "",
    val passwordVisible: Boolean = false,
)
