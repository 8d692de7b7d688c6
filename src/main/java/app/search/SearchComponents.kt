/*
 * Builds the search screen's pieces: the query bar, popular suggestions, loading, error and empty
 * states, the result grid and the filter sheet. Each public function takes loosely typed
 * Function0/Function1 callbacks and casts them to concrete types before wiring them to clicks.
 * Each function runs its UI inside composeIn with the given composer. The changed parameter is not
 * read in these bodies. The bar's filter button and FilterSheet's callbacks are how the caller's
 * filter state gets edited.
 */
package app.search

import androidx.compose.ui.focus.FocusRequester
import R.composeIn
import R.m_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.detail.BottomSheetContent
import app.filter.SearchState
import app.resources.drawable.ComposeIconRegistry
import com.valberen.mobile.api.dto.MovieDto
import home.DefaultMovieCard
import home.displayTitle
import image.PosterImage
import org.jetbrains.compose.resources.painterResource
import ui.theme.BackIcon
import ui.theme.Spacing
import ui.theme.TextStyles

/**
 * The search screen's parts, called as compiled-form code calls a composable: the arguments, then
 * the composer and the changed flags.
 */
@Suppress("UNCHECKED_CAST")
object SearchComponents {
    /** The query field, with back (when [showBack]) and the filter button, marked while [filtersActive]. */
    fun SearchBar(
        query: String,
        onQueryChange: Function1<*, *>,
        onSearch: Function0<*>,
        onOpenFilters: Function0<*>,
        onBack: Function0<*>,
        showBack: Boolean,
        filtersActive: Boolean,
        focusRequester: FocusRequester,
        composer: m_2,
        changed: Int,
    ) = composeIn(composer) {
        // Read during composition, because a composition local cannot be read inside the keyboard
        // action lambda; it is used there to hide the keyboard.
        val focusManager = LocalFocusManager.current
        Row(
            Modifier.fillMaxWidth().padding(horizontal = Spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back button exists only when showBack is true; otherwise the field starts at the
            // row's left edge.
            if (showBack) {
                IconButton(onClick = { onBack() }) { Icon(BackIcon.backAction, contentDescription = "Quay lại") }
            }
            // weight(1f) gives the field all width left between the icons. The cast is unchecked,
            // so only the erased Function1 type is verified here.
            OutlinedTextField(
                value = query,
                onValueChange = onQueryChange as (String) -> Unit,
                modifier = Modifier.weight(1f).focusRequester(focusRequester),
                placeholder = { Text("Tìm kiếm phim...") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    onSearch()
                    focusManager.clearFocus()
                }),
            )
            // The filter icon turns primary while filtersActive, otherwise onSurfaceVariant, so
            // applied filters stay visible after the sheet closes.
            IconButton(onClick = { onOpenFilters() }) {
                Icon(
                    painterResource(ComposeIconRegistry.searchIcon),
                    contentDescription = "Bộ lọc",
                    tint = if (filtersActive) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }

    /** The most viewed titles, offered before a query is typed. */
    fun SuggestionSection(loading: Boolean, suggestions: List<MovieDto>, onClick: Function1<*, *>, composer: m_2, changed: Int) =
        composeIn(composer) {
            // Unchecked cast; a lambda expecting another argument type fails only when a row is
            // tapped.
            val open = onClick as (MovieDto) -> Unit
            Column(Modifier.fillMaxSize().padding(horizontal = Spacing.medium)) {
                Text("Tìm kiếm phổ biến", color = MaterialTheme.colorScheme.onBackground, style = TextStyles.titleSmall)
                // The spinner shows only while nothing is listed yet. A reload with suggestions
                // already present keeps the old list instead of a spinner.
                if (loading && suggestions.isEmpty()) Loading()
                // With an empty list this draws nothing below the heading and any spinner.
                LazyColumn(contentPadding = PaddingValues(vertical = Spacing.small)) {
                    items(suggestions) { movie ->
                        Row(
                            Modifier.fillMaxWidth().clickable { open(movie) }.padding(vertical = Spacing.small),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A fixed 40 by 60 dp poster, a 2:3 shape, so rows line up whatever
                            // the image size.
                            PosterImage(movie.posterUrl, null, Modifier.size(width = 40.dp, height = 60.dp))
                            // An empty box used as a horizontal gap of Spacing.medium.
                            Box(Modifier.width(Spacing.medium))
                            // One line with an ellipsis, so long titles never raise a row's
                            // height.
                            Text(
                                displayTitle(movie),
                                color = MaterialTheme.colorScheme.onBackground,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                }
            }
        }

    /**
     * Wraps the private Loading so SuggestionSection and the screen share one spinner layout.
     */
    fun LoadingState(composer: m_2, changed: Int) = composeIn(composer) { Loading() }

    @Composable
    private fun Loading() {
        Box(Modifier.fillMaxWidth().padding(Spacing.large), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
        }
    }

    /**
     * The message is shown as given, in the error colour, centred.
     */
    fun ErrorState(message: String, composer: m_2, changed: Int) = composeIn(composer) {
        Box(Modifier.fillMaxWidth().padding(Spacing.large), contentAlignment = Alignment.Center) {
            Text(message, color = MaterialTheme.colorScheme.error, style = TextStyles.body)
        }
    }

    fun EmptyState(composer: m_2, changed: Int) = composeIn(composer) {
        Column(
            Modifier.fillMaxWidth().padding(Spacing.large),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(Spacing.medium),
        ) {
            // Decorative (no content description), because the text below says the same.
            Image(painterResource(ComposeIconRegistry.searchNotFound), contentDescription = null, Modifier.size(120.dp))
            Text("Không tìm thấy phim phù hợp", color = MaterialTheme.colorScheme.onSurfaceVariant, style = TextStyles.body)
        }
    }

    /** The found titles, three to a row. */
    fun ResultList(results: List<MovieDto>, onClick: Function1<*, *>, composer: m_2, changed: Int) = composeIn(composer) {
        val open = onClick as (MovieDto) -> Unit
        // Fixed(3) splits the width left after contentPadding into three equal columns, with two
        // Spacing.small gaps between them.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(Spacing.medium),
            horizontalArrangement = Arrangement.spacedBy(Spacing.small),
            verticalArrangement = Arrangement.spacedBy(Spacing.medium),
        ) {
            // Each card fills its cell's width; a tap passes that movie to the cast callback.
            items(results) { movie -> DefaultMovieCard(movie, { open(movie) }, Modifier.fillMaxWidth()) }
        }
    }

    /** The sort & filter sheet (BottomSheetContent kind 1) over the screen; closing it keeps the applied filters. */
    @OptIn(ExperimentalMaterial3Api::class)
    fun FilterSheet(
        state: SearchState,
        onClose: Function0<*>,
        onTypeChange: Function1<*, *>,
        onCategoryChange: Function1<*, *>,
        onCountryChange: Function1<*, *>,
        onYearChange: Function1<*, *>,
        onSortChange: Function1<*, *>,
        onReset: Function0<*>,
        onApply: Function0<*>,
        composer: m_2,
        changed: Int,
    ) = composeIn(composer) {
        // Country is passed before category here, the reverse of this function's own parameter
        // order. onReset and onApply are cast to () -> Unit.
        val sheet = BottomSheetContent(
            state, onTypeChange, onCountryChange, onCategoryChange, onYearChange, onSortChange,
            onReset as () -> Unit, onApply as () -> Unit, 1,
        )
        // A swipe down or a scrim tap calls only onClose; filters are applied only through onApply
        // inside the sheet.
        ModalBottomSheet(onDismissRequest = { onClose() }) {
            // Brings the sheet into scope so its Content member composes inside the bottom sheet.
            with(sheet) { Content() }
        }
    }
}
