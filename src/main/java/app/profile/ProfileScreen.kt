package app.profile

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import app.auth.screen.GuestRootScreen
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

// ---------------------------------------------------------------------------
// Public screen
// ---------------------------------------------------------------------------

class ProfileScreen : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val uriHandler = LocalUriHandler.current
        val vm = koinScreenModel<ProfileViewModel>()
        val state by vm.state.collectAsState()

        // Keyed on Unit, so the load runs once when the screen enters composition and not on
        // recomposition.
        LaunchedEffect(Unit) {
            vm.loadProfile()
        }

        // Leave the screen once the model reports the session has ended
        LaunchedEffect(state.loggedOut) {
            // The effect restarts each time loggedOut changes, and only an explicit true leaves, so
            // false or a repeated value leaves the screen open.
            if (state.loggedOut == true) {
                navigator.replaceAll(GuestRootScreen)
            }
        }

        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
        ) {
            ProfileContent(vm = vm, navigator = navigator, uriHandler = uriHandler, state = state)
        }
    }
}
