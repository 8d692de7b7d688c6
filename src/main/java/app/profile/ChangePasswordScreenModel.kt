package app.profile

import app.api.ApiService
import cafe.adriel.voyager.core.model.ScreenModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ChangePasswordScreenModel(val api: ApiService) : ScreenModel {
    /**
     * Public so extension functions such as submitPasswordChange can update it; the dispatchers'
     * cases update it as state.
     */
    val mutableState = MutableStateFlow(ChangePasswordState())
    val state = mutableState
}
