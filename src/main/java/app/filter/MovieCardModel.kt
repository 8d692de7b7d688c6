package app.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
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
import app.config.AppSetupLambda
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
import home.DefaultMovieCard
import home.LoadingState
import org.koin.compose.getKoin
import org.koin.core.parameter.parametersOf
import ui.theme.Spacing

/**
 * The Browse screen: movies matching a web route's filters (type, category, country, sort,
 * variant), page by page.
 */
data class MovieCardModel(
    val type: String? = null,
    val category: String? = null,
    val country: String? = null,
    val sort: String? = null,
    val variant: String? = null,
) : Screen {
    override val key: ScreenKey get() = "browse:$type:$category:$country:$sort:$variant"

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
        val state by viewModel.stateFlow.collectAsState()
        val gridState = rememberLazyGridState()
        // The next page loads when the last six cards come into view.
        val nearEnd by remember {
            derivedStateOf {
                val last = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                last >= gridState.layoutInfo.totalItemsCount - 6
            }
        }
        LaunchedEffect(nearEnd, state.movies.size) {
            if (nearEnd && state.movies.isNotEmpty()) viewModel.loadMovies(reset = false)
        }
        if (state.loading && state.movies.isEmpty()) {
            LoadingState()
            return
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            state = gridState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(Spacing.medium),
            horizontalArrangement = Arrangement.spacedBy(Spacing.small),
            verticalArrangement = Arrangement.spacedBy(Spacing.medium),
        ) {
            // AppSetupLambda(21) keys a movie by its id, else its slug, else its hash.
            @Suppress("UNCHECKED_CAST")
            items(state.movies, key = AppSetupLambda(21) as (MovieDto) -> Any) { movie ->
                DefaultMovieCard(movie, { openMovieDetail(navigator, movie.slug) }, Modifier.fillMaxWidth())
            }
            if (state.loadingMore) {
                item(span = { GridItemSpan(maxLineSpan) }) { MovieGridItem(this) }
            }
            if (state.movies.isEmpty() && !state.loading) {
                item(span = { GridItemSpan(maxLineSpan) }) {
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        Text(state.error ?: "Không có phim phù hợp", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
            }
        }
    }
}
