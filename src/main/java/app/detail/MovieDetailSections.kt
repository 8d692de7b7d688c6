/*
 * Stateless composables that draw the parts of the movie detail page from a MovieDetailDto and the
 * DetailState. Each one takes the data it reads and the callbacks it fires as parameters, so taps
 * go back to the caller and none of them touches the view model directly. The cast row and chip
 * row pass their items to DelegatingLambda through a ListItemsBuilder that wraps the lazy row's
 * scope. The seasons row and the episode list build their items here. Episode rows are drawn by
 * EpisodeItemContent, which also gets the episode progress from the state.
 */
package app.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.actor.ComposableLambdaHolder
import app.api.DelegatingLambda
import app.ui.util.TrailerPreview
import entries.EntryList
import lazylist.ListItemsBuilder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valberen.mobile.api.dto.MovieDetailDto
import com.valberen.mobile.api.dto.PersonDto
import image.PosterImage
import ui.theme.Spacing
import ui.theme.TextStyles

/** The sections of the movie detail column, in the order MovieDetailColumn adds them. */
object MovieDetailSections {
    /** Backdrop with the back button, then the titles and the meta line. */
    @Composable
    fun movieHeader(movie: MovieDetailDto, onBack: () -> Unit) {
        // The image area comes first, then the text column, so the titles always sit below the
        // backdrop.
        Column {
            Box {
                // A null backdrop falls back to the poster URL. The 16:9 ratio sets the height
                // from the full width, so a 360 dp width gives a height of 202.5 dp.
                PosterImage(movie.backdropUrl ?: movie.posterUrl, movie.title, Modifier.fillMaxWidth().aspectRatio(16f / 9f))
                // The button comes after the image inside the Box, so it is drawn on top of the
                // backdrop, at the Box's default top-start corner.
                IconButton(onClick = onBack, modifier = Modifier.padding(Spacing.sm)) {
                    ComposableLambdaHolder.backButtonLambda(currentComposer, 0)
                }
            }
            Column(Modifier.padding(horizontal = Spacing.lg, vertical = Spacing.md), verticalArrangement = Arrangement.spacedBy(Spacing.xs)) {
                // The headline falls back from title to originalTitle to a dash, so it is never
                // empty.
                Text(movie.title ?: movie.originalTitle ?: "—", color = MaterialTheme.colorScheme.onBackground, style = TextStyles.headlineMedium)
                // The second line appears only when originalTitle is non-null and differs from
                // title.
                movie.originalTitle?.takeIf { it != movie.title }?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = TextStyles.bodyMedium) }
                // listOfNotNull drops missing parts. Year 2020, duration 120 and quality "HD" give
                // "2020 · 120 phút · HD"; with a null duration the result is "2020 · HD"; with all
                // three null it is an empty string.
                val meta = listOfNotNull(movie.releaseYear?.toString(), movie.duration?.let { "$it phút" }, movie.quality).joinToString(" · ")
                // An empty meta string is skipped instead of being drawn as a blank line.
                if (meta.isNotEmpty()) Text(meta, color = MaterialTheme.colorScheme.onSurfaceVariant, style = TextStyles.labelMedium)
            }
        }
    }

    /** Watch, bookmark (its label follows the state), share and rate. */
    @Composable
    fun movieActions(
        movie: MovieDetailDto,
        state: DetailState,
        onBookmark: () -> Unit,
        onWatch: () -> Unit,
        onShare: () -> Unit,
        onRate: (Any?) -> Unit,
    ) {
        Row(Modifier.padding(horizontal = Spacing.lg), horizontalArrangement = Arrangement.spacedBy(Spacing.sm)) {
            // The watch button is disabled when episodes is null or an empty list.
            Button(onClick = onWatch, enabled = !movie.episodes.isNullOrEmpty()) { Text("Xem phim") }
            OutlinedButton(onClick = onBookmark, enabled = !state.bookmarkLoading) {
                // Only isBookmarked == true shows the saved label; both null and false show the
                // plain label.
                Text(if (state.isBookmarked == true) "Đã lưu" else "Lưu")
            }
            // The share button's content comes from ComposableLambdaHolder and has no text of its
            // own.
            OutlinedButton(onClick = onShare) { ComposableLambdaHolder.shareButtonLambda(currentComposer, 0) }
            // onRate receives the current userRating, which may be null.
            OutlinedButton(onClick = { onRate(state.userRating) }) {
                // A rating of 8 reads "8 / 10". With no rating, the button shows the prompt label
                // instead.
                Text(state.userRating?.let { "$it / 10" } ?: "Đánh giá")
            }
        }
    }

    /** The director and actors, each with its role label (DelegatingLambda's cast row). */
    @Composable
    fun castSection(people: List<Pair<PersonDto, String>>, onPersonClick: (Any?) -> Unit) {
        LazyRow(
            contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = Spacing.lg, vertical = Spacing.md),
            horizontalArrangement = Arrangement.spacedBy(Spacing.md),
        ) {
            // The people, wrapped in EntryList, and onPersonClick go to DelegatingLambda case 10.
            // ListItemsBuilder wraps this row's LazyListScope for it.
            DelegatingLambda(EntryList(people), 10, onPersonClick).invoke(ListItemsBuilder(this))
        }
    }

    /** One person of the cast row: photo, name and role label. */
    @Composable
    fun castItem(person: PersonDto, role: String, onClick: () -> Unit) {
        // A fixed 88 dp width keeps every cast cell the same size, with a 72 dp square photo
        // centred inside.
        Column(
            Modifier.width(88.dp).clickable(onClick = onClick),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PosterImage(person.avatar, person.name, Modifier.width(72.dp).aspectRatio(1f))
            // Names wrap to at most two lines; the role line below has no line limit.
            Text(person.name ?: "—", color = MaterialTheme.colorScheme.onBackground, style = TextStyles.labelMedium, maxLines = 2)
            Text(role, color = MaterialTheme.colorScheme.onSurfaceVariant, style = TextStyles.labelSmall)
        }
    }

    /** The chips (the score, a tap rates; year, quality, language, subtitles: DelegatingLambda's chip row) and the trailer preview. */
    @Composable
    fun extrasSection(movie: MovieDetailDto, state: DetailState, onRateClick: (Any?) -> Unit, onTrailerClick: (Any?) -> Unit) {
        Column(verticalArrangement = Arrangement.spacedBy(Spacing.sm)) {
            LazyRow(
                contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = Spacing.lg),
                horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
            ) {
                // The callback ignores any argument it gets and passes state.userRating, as read
                // in this composition, to onRateClick, the same as the rate button in
                // movieActions.
                DelegatingLambda(movie, 11, { onRateClick(state.userRating) }).invoke(ListItemsBuilder(this))
            }
            // The trailer's preview opens its link through the system (the URI handler).
            movie.trailer?.takeIf { it.isNotBlank() }?.let { url ->
                TrailerPreview(url, movie.backdropUrl ?: movie.posterUrl, movie.title, Modifier.padding(horizontal = Spacing.lg), R.q_2.of(currentComposer), 0)
            }
        }
    }

    /** The other seasons of the same title; the current one is selected. */
    @Composable
    fun relatedSection(state: DetailState, onRelatedClick: (Any?) -> Unit) {
        // With fewer than two seasons there is nothing to switch to, so the whole row is skipped.
        if (state.relatedSeasons.size < 2) return
        LazyRow(
            contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = Spacing.lg, vertical = Spacing.sm),
            horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
        ) {
            // No key is given, so chips are tracked by position. A null title falls back to the
            // season label plus its number, or plus nothing when the number is null too.
            items(state.relatedSeasons) { season ->
                FilterChip(
                    selected = season.isCurrent,
                    onClick = { onRelatedClick(season) },
                    label = { app.player.ui.ScreenLambda(season.title ?: "Phần ${season.seasonNumber ?: ""}", season)(R.q_2.of(currentComposer), 0) },
                )
            }
        }
    }

    /** Type, genres and country (each opens Browse), the description and the episodes with their progress. */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun movieFooter(
        state: DetailState,
        movie: MovieDetailDto,
        onGenreClick: (Any?) -> Unit,
        onCountryClick: (Any?) -> Unit,
        onEpisodeClick: (Any?) -> Unit,
        onTagClick: (Any?, Any?, Any?) -> Unit,
    ) {
        Column(Modifier.padding(horizontal = Spacing.lg, vertical = Spacing.md), verticalArrangement = Arrangement.spacedBy(Spacing.sm)) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(Spacing.sm)) {
                // Only the exact type "series" gets the first label; any other non-null type gets
                // the second. onTagClick receives the type and two nulls.
                movie.type?.let { type -> AssistChip(onClick = { onTagClick(type, null, null) }, label = { Text(if (type == "series") "Phim bộ" else "Phim lẻ") }) }
                // Each category's chip passes its slug, which may be null, to onGenreClick.
                movie.categories.orEmpty().forEach { category ->
                    AssistChip(onClick = { onGenreClick(category.slug) }, label = { Text(category.name ?: "—") })
                }
                // The country chip passes the raw country string, not a slug.
                movie.country?.let { country -> AssistChip(onClick = { onCountryClick(country) }, label = { Text(country) }) }
            }
            movie.description?.let { Text(it, color = MaterialTheme.colorScheme.onBackground, style = TextStyles.bodyMedium) }
            // A null episode list counts as empty, so both the heading and the list are skipped.
            val episodes = movie.episodes.orEmpty()
            if (episodes.isNotEmpty()) {
                // The heading shows the count, so 12 episodes read "(12)".
                Text("Danh sách tập (${episodes.size})", color = MaterialTheme.colorScheme.onBackground, style = TextStyles.labelLarge)
                // A list of its own with a bounded height, as a sheet inside the column.
                LazyColumn(Modifier.heightIn(max = 360.dp)) {
                    // Each item hands the whole list, the "episodes" tag, the click callback and
                    // state.episodeProgress to EpisodeItemContent, which draws the entry at index.
                    items(episodes.size) { index ->
                        EpisodeItemContent(episodes, "episodes", onEpisodeClick, state.episodeProgress).invoke(this, index)
                    }
                }
            }
        }
    }
}
