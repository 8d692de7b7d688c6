package auth

import app.auth.screen.AuthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Signs in with [email] and [password] (already checked), keeping the tokens. With [rememberMe]
 * the email is kept for the next visit to the login screen.
 */
class LoginTask(
    private val viewModel: AuthViewModel,
    private val email: String,
    private val password: String,
    private val rememberMe: Boolean,
    @Suppress("unused") private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.update { it.copy(loading = true, error = null) }
        runCatching { viewModel.api.login(email, password, rememberMe) }
            .onSuccess { resp ->
                val token = resp.data?.accessToken
                // As for Google sign-in, a blank token counts as failure.
                if (token.isNullOrBlank()) {
                    viewModel.state.update { it.copy(loading = false, error = resp.error?.message ?: "Server không trả token") }
                    return@onSuccess
                }
                viewModel.tokenStorage.saveAccessToken(token)
                resp.data?.refreshToken?.let { viewModel.tokenStorage.saveRefreshToken(it) }
                if (rememberMe) viewModel.tokenStorage.preferences.putString("auth_last_email", email)
                viewModel.state.update { it.copy(loading = false, success = true) }
            }
            .onFailure { e ->
                viewModel.state.update { it.copy(loading = false, error = viewModel.userMessage(e)) }
            }
    }
}
