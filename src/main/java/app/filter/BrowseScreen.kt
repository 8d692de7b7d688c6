/*
 * A Voyager screen whose five optional route values form both its navigator key and its filter.
 * `Content` builds a `BrowseViewModel` through Koin with that filter and collects its state. It
 * lays out three chip rows above a three-column movie grid. Chip taps call the model's setters,
 * and scrolling near the end asks for another page. Inside the grid, a full-width spinner row
 * shows while more load, and an error or empty message comes with a retry or clear-filters button.
 */
package app.filter

import android.support.v4.media.session.b_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import app.api.DelegatingLambda
import app.player.ui.DispatchLambda
import app.screens.FilterChipItem
import app.screens.reload
import app.screens.resetFilter
import app.screens.setCategory
import app.screens.setSort
import app.screens.setType
import lazygrid.GridItemsBuilder
import lazylist.ListItemsBuilder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.navigation.openMovieDetail
import app.screens.BrowseFilter
import app.screens.BrowseViewModel
import app.screens.MovieGridItem
import cafe.adriel.voyager.core.screen.Screen
import com.valberen.mobile.api.dto.MovieDto
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import home.LoadingState
import org.koin.compose.getKoin
import org.koin.core.parameter.parametersOf
import ui.theme.Spacing

/**
 * The Browse screen: movies matching a web route's filters (type, category, country, sort,
 * variant), page by page.
 */
data class BrowseScreen(
    val type: String? = null,
    val category: String? = null,
    val country: String? = null,
    val sort: String? = null,
    val variant: String? = null,
) : Screen {
    /**
     * Every value is part of the key, so browse screens with different filters stay distinct on
     * the stack; nulls print as "null", so type "movie" alone gives
     * "browse:movie:null:null:null:null".
     */
    override val key: ScreenKey get() = "browse:$type:$category:$country:$sort:$variant"

    /**
     * An unknown or null type gives null, meaning no type filter; an unknown or null sort falls
     * back to `Popularity`. For example, "-rating" maps to `Rating`, while "views" maps to
     * `Popularity`.
     */
    fun toFilter() = BrowseFilter(
        type = MediaType.entries.firstOrNull { it.key == type },
        category = category,
        country = country,
        sort = SortOption.entries.firstOrNull { it.key == sort } ?: SortOption.Popularity,
        variant = variant,
    )

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val koin = getKoin()
        // The model gets this screen's filters through Koin's parameters.
        val viewModel = rememberScreenModel { koin.get<BrowseViewModel> { parametersOf(toFilter()) } }
        // The `State` object is kept alongside the delegated value because `DispatchLambda` reads
        // `browseState` itself inside `derivedStateOf`.
        val browseState = viewModel.stateFlow.collectAsState()
        val state by browseState
        val gridState = rememberLazyGridState()
        // The next page loads when the last six cards come into view (DispatchLambda's case 6).
        val nearEnd by remember { derivedStateOf { DispatchLambda(gridState, 6, browseState).invoke() as Boolean } }
        // Keying on the movie count too means that when a page arrives and the end is still in
        // view, the effect runs again and asks for another page.
        LaunchedEffect(nearEnd, state.movies.size) {
            if (nearEnd) viewModel.loadMovies(reset = false)
        }
        Column(Modifier.fillMaxSize()) {
            // The type, sort and genre chips; a chip chosen again clears its filter.
            ChipRow { items(MediaType.entries.size) { FilterChipItem(MediaType.entries, state, { viewModel.setType(it as MediaType?) }, 1)(this, it) } }
            ChipRow { items(SortOption.entries.size) { FilterChipItem(SortOption.entries, state, { viewModel.setSort(it as SortOption) }, 0)(this, it) } }
            // The category chips are built from `state` and pass the chosen slug, or null, to
            // `setCategory`.
            ChipRow { DelegatingLambda(state, 7, { slug: Any? -> viewModel.setCategory(slug as String?) }).invoke(ListItemsBuilder(this)) }
            // Only a first load, with no movies yet, replaces the grid with the full loading view;
            // returning from `Column` keeps the chip rows visible above it.
            if (state.loading && state.movies.isEmpty()) {
                LoadingState()
                return@Column
            }
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                state = gridState,
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(Spacing.medium),
                horizontalArrangement = Arrangement.spacedBy(Spacing.small),
                verticalArrangement = Arrangement.spacedBy(Spacing.medium),
            ) {
                // The movie grid (DelegatingLambda's case 17): a card opens its movie.
                DelegatingLambda(ArrayList(state.movies), 17, { movie: Any? -> openMovieDetail(navigator, (movie as MovieDto).slug) })
                    .invoke(GridItemsBuilder(this))
                // `maxLineSpan` makes the spinner row take all three columns instead of one cell.
                if (state.loadingMore) {
                    item(span = { GridItemSpan(maxLineSpan) }) { MovieGridItem(this) }
                }
                // The message appears only after loading ends with no movies: the error text when
                // there is one, otherwise the no-match text.
                if (state.movies.isEmpty() && !state.loading) {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(state.error ?: "Không có phim phù hợp", color = MaterialTheme.colorScheme.onSurfaceVariant)
                            // A failed load is tried again; an empty list offers to clear the filters.
                            if (state.error != null) b_2.f("Thử lại", { viewModel.reload() }) else b_2.f("Xóa bộ lọc", { viewModel.resetFilter() }, outlined = true)
                        }
                    }
                }
            }
        }
    }
}

/** One row of filter chips. */
@Composable
private fun ChipRow(content: LazyListScope.() -> Unit) {
    // Each chip row scrolls sideways on its own, with the same padding and spacing as the grid.
    LazyRow(
        contentPadding = PaddingValues(horizontal = Spacing.medium, vertical = Spacing.xs),
        horizontalArrangement = Arrangement.spacedBy(Spacing.small),
        content = content,
    )
}
