/*
 * Immutable UI snapshot whose defaults mean empty, idle, error-free and unsent.
 */
package app.auth.screen

data class ForgotPasswordState(
    val email: String = "",
    val loading: Boolean = false,
    val error: String? = null,
    val sent: Boolean = false
)
