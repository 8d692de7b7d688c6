/*
 * Shows the profile-editing screen using an EditProfileModel from Koin, passing the model,
 * collected state, navigator and an image-picker launcher to EditProfileContent. A picked result
 * goes to the model's uploadAvatar, and once saveSuccess becomes true the screen waits 800 ms and
 * pops itself.
 */
package app.profile

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.picker.rememberPickerLauncher
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

class EditProfileScreen : Screen {
    @Composable
    override fun Content() {
        val nav = LocalNavigator.currentOrThrow
        val model = koinScreenModel<EditProfileModel>()
        val state by model.state.collectAsState()

        // Because the effect restarts on each saveSuccess change, a flip back to false within the
        // delay cancels the pending pop.
        LaunchedEffect(state.saveSuccess) {
            if (state.saveSuccess) {
                kotlinx.coroutines.delay(800)
                nav.pop()
            }
        }

        val launchPicker = rememberPickerLauncher { model.uploadAvatar(it) }

        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            EditProfileContent(model, state, nav, launchPicker)
        }
    }
}
