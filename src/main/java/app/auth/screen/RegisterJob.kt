/*
 * Runs one registration request with the values captured at construction and reports through the
 * view model's shared state: on a non-blank access token it stores the tokens and sets success,
 * otherwise it shows an error.
 */
package app.auth.screen

import kotlinx.coroutines.flow.update

/**
 * Gọi API đăng ký.
 */
internal class RegisterJob(
    private val viewModel: AuthViewModel,
    private val email: String,
    private val password: String,
    private val name: String,
    private val turnstileToken: String,
) {
    /**
     * Suspends without launching its own coroutine, so the caller chooses the scope.
     */
    suspend fun invoke() {
        viewModel.state.update { it.copy(loading = true, error = null) }
        runCatching {
            viewModel.api
                .register(
                    email = email,
                    password = password,
                    name = name,
                    turnstileToken = turnstileToken,
                )
        }.onSuccess { resp ->
            resp.data?.accessToken?.takeIf { it.isNotBlank() }?.let { token ->
                viewModel.tokenStorage.saveAccessToken(token)
                resp.data?.refreshToken?.let { viewModel.tokenStorage.saveRefreshToken(it) }
                viewModel.state.update { it.copy(loading = false, success = true) }
                return@onSuccess
            }
            val msg = resp.error?.message ?: "Server không trả token"
            // Every failure path clears turnstileToken, returning it to the value that means the
            // challenge is not passed.
            viewModel.state.update { it.copy(turnstileToken = null, loading = false, error = msg) }
        }.onFailure { e ->
            viewModel.state.update { it.copy(turnstileToken = null, loading = false, error = viewModel.userMessage(e)) }
        }
    }
}
