/*
 * Screen model that keeps the profile-edit UI state in one state flow. It loads the current
 * profile once when created, then saves a new name or uploads avatar bytes through the API service
 * when asked, each in the screen-model scope. Every result is written back as a copy of the state.
 * Failures are logged and turned into a user-facing message, chosen by matching status codes in
 * the exception text.
 */
package app.profile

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

class EditProfileModel(private val api: ApiService) : ScreenModel {

    /**
     * Starts with loading true, so the first frame shows loading before the launched load
     * finishes.
     */
    private val _uiState = MutableStateFlow(EditProfileState(loading = true, saving = false, uploadingAvatar = false, user = null, name = "", error = null, saveSuccess = false))
    val state = _uiState

    init {
        screenModelScope.launch {
            loadProfile()
        }
    }

    private suspend fun loadProfile() {
        // Clears any earlier error so a stale message does not stay on screen while loading.
        _uiState.update { it.copy(loading = true, error = null) }
        try {
            val res = api.getUserProfile()
            val user = res.data
            // Seeds the editable name from the loaded user, or with an empty string when the data
            // or its name is null.
            _uiState.update { s ->
                s.copy(
                    loading = false,
                    user = user,
                    name = user?.name.orEmpty(),
                )
            }
        } catch (e: Throwable) {
            AppLogger.log(LogLevel.WARNING, "EditProfile", e, "load failed")
            _uiState.update { s -> s.copy(loading = false, error = "Không tải được hồ sơ") }
        }
    }

    fun saveProfile(name: String) {
        screenModelScope.launch {
            try {
                val res = api.updateProfile(name)
                // Keeps the previous user when the response carries no user object.
                _uiState.update { s ->
                    s.copy(saving = false, user = res.data.user ?: s.user, saveSuccess = true)
                }
            } catch (e: Throwable) {
                AppLogger.log(LogLevel.WARNING, "EditProfile", e, "save failed")
                // Checks run in order, so a message that contains both "401" and "400" gives the
                // session-expired text.
                val msg = when {
                    e.message?.contains("401") == true -> "Phiên đăng nhập hết hạn"
                    e.message?.contains("400") == true -> "Tên không hợp lệ"
                    else -> "Không lưu được. Thử lại sau."
                }
                _uiState.update { s -> s.copy(saving = false, error = msg) }
            }
        }
    }

    fun uploadAvatar(avatarBytes: ByteArray) {
        // Set before the launch, so collectors see the uploading flag at once.
        _uiState.update { it.copy(uploadingAvatar = true, error = null) }
        screenModelScope.launch {
            try {
                val res = api.uploadAvatar(avatarBytes, "avatar.jpg")
                _uiState.update { s ->
                    s.copy(uploadingAvatar = false, user = res.data.user ?: s.user)
                }
            } catch (e: Throwable) {
                AppLogger.log(LogLevel.WARNING, "EditProfile", e, "uploadAvatar failed")
                // Codes are checked 400, then 401, then 413, and the first match wins.
                val msg = when {
                    e.message?.contains("400") == true -> "File ảnh không hợp lệ"
                    e.message?.contains("401") == true -> "Phiên đăng nhập hết hạn"
                    e.message?.contains("413") == true -> "Ảnh quá lớn — chọn ảnh khác"
                    else -> "Không tải được ảnh. Thử lại sau."
                }
                _uiState.update { s -> s.copy(uploadingAvatar = false, error = msg) }
            }
        }
    }
}
