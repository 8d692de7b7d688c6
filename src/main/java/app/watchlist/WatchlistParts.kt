/*
 * Stateless pieces of the watchlist screen. Each one takes what it shows and the callbacks it
 * fires from its caller, so the chosen filter, the loading state and navigation all live outside.
 * The bar and the chips pass their clicks straight up, and the grid turns a card click into
 * onClick with that card's own movie.
 */
package app.watchlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import android.support.v4.media.session.b_2
import app.generated.resources.Res
import app.generated.resources.ic_back
import com.valberen.mobile.api.dto.MovieDto
import home.DefaultMovieCard
import org.jetbrains.compose.resources.painterResource
import ui.theme.Spacing
import ui.theme.TextStyles

@Composable
fun WatchlistTopBar(onBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = Spacing.sm), verticalAlignment = Alignment.CenterVertically) {
        // The content description gives the icon-only back button a label for screen readers.
        IconButton(onClick = onBack) { Icon(painterResource(Res.drawable.ic_back), contentDescription = "Quay lại") }
        Text("Danh sách của tôi", color = MaterialTheme.colorScheme.onBackground, style = TextStyles.title)
    }
}

@Composable
fun WatchlistError(message: String, onRetry: () -> Unit) {
    // Fills the space it gets and centers the message above the call that receives onRetry.
    Column(
        Modifier.fillMaxSize().padding(Spacing.lg),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(message, color = MaterialTheme.colorScheme.onSurfaceVariant)
        b_2.f("Thử lại", onRetry)
    }
}

@Composable
fun WatchlistEmpty() {
    // The padding keeps the centered notice clear of the edges on narrow screens.
    Box(Modifier.fillMaxSize().padding(Spacing.lg), contentAlignment = Alignment.Center) {
        Text("Chưa có phim nào trong danh sách", color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

@Composable
fun WatchlistFilterRow(filter: WatchlistFilter, onSelect: (WatchlistFilter) -> Unit) {
    Row(Modifier.padding(horizontal = Spacing.lg), horizontalArrangement = Arrangement.spacedBy(Spacing.sm)) {
        // entries keeps declaration order, so the chips appear All, Movies, Series. Selection uses
        // equality, so exactly one chip is marked. Tapping the marked chip calls onSelect again
        // with the same value.
        WatchlistFilter.entries.forEach { entry ->
            FilterChip(selected = entry == filter, onClick = { onSelect(entry) }, label = { Text(entry.label) })
        }
    }
}

@Composable
fun MovieList(items: List<MovieDto>, onClick: (MovieDto) -> Unit) {
    // There are always three columns whatever the width, so seven movies fill rows of 3, 3 and 1.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        contentPadding = PaddingValues(Spacing.md),
        horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
        verticalArrangement = Arrangement.spacedBy(Spacing.md),
    ) {
        // Each card's click captures its own movie. No key is given, so items are identified by
        // position.
        items(items) { movie -> DefaultMovieCard(movie, { onClick(movie) }, Modifier.fillMaxWidth()) }
    }
}
