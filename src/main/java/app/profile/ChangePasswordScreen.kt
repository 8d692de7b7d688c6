/*
 * Shows the password-change screen, taking its model from Koin and rendering ScreenLambda's result
 * inside a full-size background Surface; once the state reports success, the screen pops itself
 * after a short delay.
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
import app.detail.ScreenLambda
import app.ui.util.ClickCallback
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

class ChangePasswordScreen : Screen {
    @Composable
    override fun Content() {
        val nav = LocalNavigator.currentOrThrow
        val model = koinScreenModel<ChangePasswordScreenModel>()
        val state by model.state.collectAsState()

        // The effect is keyed on success, so it restarts whenever the flag flips; if the flag
        // turns false during the 800 ms wait, the coroutine is cancelled and nothing is popped.
        LaunchedEffect(state.success) {
            if (state.success) {
                kotlinx.coroutines.delay(800)
                nav.pop()
            }
        }

        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            ScreenLambda(ClickCallback(nav), model, model.state.collectAsState(), 3)()
        }
    }
}
