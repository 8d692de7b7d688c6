/*
 * Immutable screen state; the model replaces it through copy updates.
 */
package app.privivio

data class PriviVioConfirmState(
    val deviceId: String = "",
    val loggedIn: Boolean = true,
    val loading: Boolean = false,
    val success: Boolean = false,
    val error: String? = null,
)
