/*
 * A Voyager screen that gets `SearchViewModel` from Koin, collects its state, and hands the model,
 * the navigator, `asTab`, a focus requester and that state to a remembered `SearchContent`. It
 * then invokes `SearchContent` as its composable body.
 */
package app.filter

import R.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import app.player.ui.SearchContent
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/** The search screen: SearchContent's search part over SearchViewModel; [asTab] when it is a root tab (no back button). */
class SearchScreen(private val asTab: Boolean = false) : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = koinScreenModel<SearchViewModel>()
        val state = viewModel.state.collectAsState()
        // Remembered, so the same requester reaches the content on every recomposition.
        val focusRequester = remember { FocusRequester() }
        // Rebuilt only when the model or navigator changes; the `State` object itself is passed
        // in, so new state reaches the content without rebuilding it.
        val content = remember(viewModel, navigator) {
            SearchContent(viewModel, r3.a_2.of(navigator), asTab, focusRequester, state as MutableState<Any?>)
        }
        content(q_2.of(currentComposer), 0)
    }
}
