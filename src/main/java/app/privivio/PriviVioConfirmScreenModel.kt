/*
 * Keeps the pairing state in one state flow that the screen collects, and changes it only through
 * copy updates. load records the device id and whether an access token exists. claim then sends
 * that id to the API and moves the flow through loading to either success or an error message.
 */
package app.privivio

import app.api.ApiService
import app.auth.TokenStorage
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PriviVioConfirmScreenModel(
    val api: ApiService,
    private val tokenStorage: TokenStorage,
) : ScreenModel {

    private val _state = MutableStateFlow(PriviVioConfirmState())
    val state: StateFlow<PriviVioConfirmState> = _state.asStateFlow()

    fun load(deviceId: String) {
        _state.update { it.copy(deviceId = deviceId, loggedIn = tokenStorage.getAccessToken() != null) }
    }

    fun claim() {
        val deviceId = _state.value.deviceId
        screenModelScope.launch {
            // Clearing error here hides an earlier failure while the retry runs.
            _state.update { it.copy(loading = true, error = null) }
            runCatching { api.claimPair(deviceId) }
                .onSuccess { resp ->
                    if (resp.success) {
                        _state.update { it.copy(loading = false, success = true) }
                    } else {
                        // The server's nested error message is preferred, then its top-level
                        // message, then a fixed fallback.
                        _state.update { it.copy(loading = false, error = resp.error?.message ?: resp.message ?: "Liên kết thất bại") }
                    }
                }
                .onFailure { e ->
                    Napier.w("claimPair failed", e, "PriviVio")
                    _state.update { it.copy(loading = false, error = "Mã hết hạn hoặc lỗi kết nối") }
                }
        }
    }
}
