/*
 * Shows the watchlist screen: a top bar whose back tap goes to the ClickCallback, then a body
 * chosen from the current WatchlistState. That body is a spinner, an error with retry, an empty
 * note, or the filter row over the saved movies of the chosen type. A tapped movie is handed to
 * the ClickCallback itself.
 */
package app.watchlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.util.ClickCallback
import app.ui.util.ClickTarget
import ui.theme.Spacing

@Composable
fun WatchlistContent(
    nav: ClickCallback,
    vm: WatchlistViewModel,
    state: State<WatchlistState>,
) {
    val s = state.value

    Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
        WatchlistTopBar(onBack = { nav.invoke(ClickTarget.BACK) })
        Spacer(Modifier.height(Spacing.xs))
        when {
            // Saved items take precedence: while the list has items, loading and error states
            // still show it, and only an empty list shows the spinner or the error.
            s.loading && s.items.isEmpty() -> {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                }
            }
            s.error != null && s.items.isEmpty() -> WatchlistError(s.error!!, onRetry = vm::refresh)
            s.items.isEmpty() -> WatchlistEmpty()
            else -> {
                WatchlistFilterRow(s.filter, onSelect = vm::setFilter)
                Spacer(Modifier.height(Spacing.sm))
                // Saved entries without a movie are dropped, even under All.
                val filter = s.filter
                // A filter without a type shows every saved movie
                val items = s.items.filter { fav ->
                    filter.type == null || fav.movie?.type == filter.type
                }.mapNotNull { it.movie }
                MovieList(items) { movie -> nav.invoke(movie) }
            }
        }
    }

}
