/*
 * Shows the profile edit screen from the given state: a spinner until the first user arrives, then
 * a scrolling form with the header, name field, messages and save button. Data flows one way.
 * Typing calls model.setName, the button calls model.save, and the screen redraws from whatever
 * new state the caller passes in. Back pops the navigator.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.PrimaryButton
import app.ui.util.ProfileHeader
import cafe.adriel.voyager.navigator.Navigator
import ui.theme.Spacing

/**
 * Editing the profile: the avatar (a tap on it opens the picker through [launchPicker]), the
 * display name and its save. The name is checked when saved (ViewActionFunction 20).
 */
@Composable
fun EditProfileContent(model: EditProfileModel, state: EditProfileState, nav: Navigator, launchPicker: () -> Unit) {
    // Keyed on launchPicker, so the wrapper is rebuilt only when a different launcher arrives, not
    // on every recomposition.
    val onChangeAvatar = remember(launchPicker) { callback { launchPicker() } }
    val colors = MaterialTheme.colorScheme
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        ChangePasswordTopBar("Chỉnh sửa hồ sơ", onBack = { nav.pop() })
        // The spinner needs both conditions. A reload while a user is already shown (loading=true,
        // user set) keeps the form on screen.
        if (state.loading && state.user == null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = colors.primary) }
            // Ends the outer column's content early, so the form is skipped while the top bar
            // stays.
            return@Column
        }
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(Spacing.lg),
            verticalArrangement = Arrangement.spacedBy(Spacing.md),
        ) {
            ProfileHeader(state.user, state.uploadingAvatar, onChangeAvatar, R.q_2.of(currentComposer), 0)
            // The field shows state.name, so typed text appears only after setName updates the
            // state. isError follows any error, not just name errors.
            OutlinedTextField(
                value = state.name,
                onValueChange = { model.setName(it) },
                label = { Text("Tên hiển thị") },
                singleLine = true,
                isError = state.error != null,
                modifier = Modifier.fillMaxWidth(),
            )
            state.error?.let { ColoredText(it, colors.error) }
            if (state.saveSuccess) ColoredText("Đã lưu hồ sơ", colors.primary)
            // Disabled while saving, so a second tap cannot start another save.
            PrimaryButton(if (state.saving) "Đang lưu…" else "Lưu", onClick = { model.save() }, enabled = !state.saving)
        }
    }
}
