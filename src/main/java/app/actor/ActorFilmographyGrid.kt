/*
 * Fills a lazy grid with an actor's header and filmography, and an instance is passed as the
 * grid's content lambda. Items are added in a fixed order: the full-width header, an optional
 * progress row, a count label, one cell per film, then a message when there are no films. All rows
 * except the film cards span the full line.
 */
package app.actor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Modifier
import com.valberen.mobile.api.dto.ActorDto
import com.valberen.mobile.api.dto.MovieDto
import home.DefaultMovieCard

class ActorFilmographyGrid(
    val showLoading: Boolean,
    val films: List<MovieDto>,
    val actor: ActorDto,
    val onBack: () -> Unit,
    val onShare: () -> Unit,
    val onMovieClick: (MovieDto) -> Unit,
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        scope.item(span = { GridItemSpan(maxLineSpan) }) {
            // Backdrop: first film with a thumbnail, else first film with a poster
            val backdrop = films.firstOrNull { !it.backdropUrl.isNullOrBlank() }?.backdropUrl
                ?: films.firstOrNull { !it.posterUrl.isNullOrBlank() }?.posterUrl
            ActorHeader(
                actor,
                backdrop,
                onBack,
                onShare,
            )
        }
        // When showLoading is true, a full-width progress indicator follows the actor section.
        if (showLoading) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    CircularProgressIndicator()
                }
            }
        }
        // The count label and the empty message never appear together. With three films the label
        // shows 3 and no message is added; with none, only the message follows the header and the
        // optional progress row.
        if (films.isNotEmpty()) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) { FilmCountLabel(films.size) }
        }
        // Each film takes one column, so a row holds as many cards as the grid has columns; a
        // click passes that card's movie to onMovieClick.
        scope.items(
            films,
            span = { GridItemSpan(1) },
        ) { movie -> DefaultMovieCard(movie, { onMovieClick(movie) }, Modifier.fillMaxWidth()) }
        if (films.isEmpty()) {
            scope.item(span = { GridItemSpan(maxLineSpan) }) { NoFilmsMessage() }
        }
    }
}
