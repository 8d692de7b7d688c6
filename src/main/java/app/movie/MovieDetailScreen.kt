/*
 * Shows one movie's detail page under Voyager navigation. The screen is keyed and compared by its
 * slug. It takes a DetailViewModel from Koin, collects its state, starts the load, and hands the
 * navigator, the state and a dialog holder to MovieDetailBody, which draws the page.
 */
package app.movie

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.detail.DetailViewModel
import app.detail.load
import app.player.ui.MovieDetailBody
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/** The detail screen of the movie [slug]: MovieDetailBody over the model's state, loaded on first show. */
data class MovieDetailScreen(val slug: String) : Screen {
    /**
     * Two entries for the same slug "abc" both get the key movie:abc.
     */
    override val key: ScreenKey get() = "movie:$slug"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = koinScreenModel<DetailViewModel>()
        val state = viewModel.state.collectAsState()
        // The holder starts at null, and MovieDetailBody receives the holder itself rather than
        // its value.
        val downloadDialog = remember { mutableStateOf<Pair<String?, String?>?>(null) }
        // Keyed on slug, the load runs when the screen enters composition, not on every
        // recomposition.
        LaunchedEffect(slug) { viewModel.load(this@MovieDetailScreen) }
        MovieDetailBody(viewModel, this, navigator, state, downloadDialog)
    }
}
