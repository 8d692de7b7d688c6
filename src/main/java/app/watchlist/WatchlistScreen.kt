package app.watchlist

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.ui.util.ClickCallback
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

object WatchlistScreen : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // koinScreenModel keeps one model per screen entry, so the load in init runs once and not
        // on every recomposition.
        val viewModel = koinScreenModel<WatchlistViewModel>()
        // The State object itself is passed on, so reads happen inside WatchlistContent.
        val state = viewModel.uiState.collectAsState()
        // As a root tab its model outlives the tab: back on it, the list is asked for again, since
        // a bookmark may have changed it meanwhile.
        LaunchedEffect(viewModel) { if (!viewModel.uiState.value.loading) viewModel.refresh() }
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
        ) {
            WatchlistContent(ClickCallback(navigator), viewModel, state)
        }
    }
}
