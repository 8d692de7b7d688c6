/*
 * Shows the notifications list. The view model is resolved from Koin, and its state flow is
 * collected as a Compose State. That State, the view model and a ClickCallback built from the
 * current navigator go to NotificationsContent, which draws inside a full-screen background
 * surface.
 */
package app.notifications

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.ui.util.ClickCallback
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

class NotificationsScreen : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = koinScreenModel<NotificationsViewModel>()
        // Kept as a State object rather than a delegated value, so NotificationsContent reads the
        // value itself.
        val state = viewModel.stateFlow.collectAsState()

        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            NotificationsContent(
                nav = ClickCallback(navigator),
                state = state,
                vm = viewModel
            )
        }
    }
}
