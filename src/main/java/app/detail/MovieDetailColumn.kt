/*
 * Builds a movie detail screen as successive lazy-list items: header, actions, optional cast and
 * extras sections, related titles and a footer. The movie, the shared DetailState and the click
 * callbacks held by the instance are passed unchanged to MovieDetailSections. The order of the
 * item calls sets the order on screen.
 */
package app.detail

import androidx.compose.foundation.lazy.LazyListScope
import com.valberen.mobile.api.dto.MovieDetailDto

class MovieDetailColumn(
    val hasExtras: Boolean,
    val movie: MovieDetailDto,
    val onBackClick: () -> Unit,
    val state: DetailState,
    val onBookmarkClick: () -> Unit,
    val onWatchClick: () -> Unit,
    val onShareClick: () -> Unit,
    val onRateClick: (Any?) -> Unit,
    val onPersonClick: (Any?) -> Unit,
    val onTrailerClick: (Any?) -> Unit,
    val onRelatedClick: (Any?) -> Unit,
    val onGenreClick: (Any?) -> Unit,
    val onCountryClick: (Any?) -> Unit,
    val onEpisodeClick: (Any?) -> Unit,
    val onTagClick: (Any?, Any?, Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        (o as LazyListScope).run {
            item { MovieDetailSections.movieHeader(movie, onBackClick) }
            item {
                MovieDetailSections.movieActions(
                    movie,
                    state,
                    onBookmarkClick,
                    onWatchClick,
                    onShareClick,
                    onRateClick,
                )
            }

            // Pairs each person with a fixed role label, the director first and then each actor in
            // order. A null directorRef or actorRefs adds nothing.
            val people = buildList {
                movie.directorRef?.let { add(it to "Đạo diễn") }
                movie.actorRefs?.forEach { add(it to "Diễn viên") }
            }
            // When there is neither a director nor any actor, the cast item is left out entirely
            // instead of showing an empty section.
            if (people.isNotEmpty()) {
                item { MovieDetailSections.castSection(people, onPersonClick) }
            }
            // Extras appear only when the caller sets hasExtras, while the related section and
            // footer are always added.
            if (hasExtras) {
                item {
                    MovieDetailSections.extrasSection(
                        movie = movie,
                        state = state,
                        onRateClick = onRateClick,
                        onTrailerClick = onTrailerClick,
                    )
                }
            }
            item { MovieDetailSections.relatedSection(state, onRelatedClick) }
            item {
                MovieDetailSections.movieFooter(
                    state = state,
                    movie = movie,
                    onGenreClick = onGenreClick,
                    onCountryClick = onCountryClick,
                    onEpisodeClick = onEpisodeClick,
                    onTagClick = onTagClick,
                )
            }
        }
    }
}
