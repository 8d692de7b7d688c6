/*
 * Shows the home tab by taking the navigator from the composition and a HomeViewModel from Koin,
 * tied to this screen, then handing both to HomeContent along with the collected state.
 */
package home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.detail.HomeContent
import app.ui.util.ClickCallback
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/** The home tab: HomeContent over HomeViewModel. */
object HomeScreen : Screen {
    @Composable
    override fun Content() {
        // currentOrThrow throws when no Voyager navigator is provided above this screen.
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = koinScreenModel<HomeViewModel>()
        val state = viewModel.state.collectAsState()
        HomeContent(viewModel, ClickCallback(navigator, viewModel), state)
    }
}
