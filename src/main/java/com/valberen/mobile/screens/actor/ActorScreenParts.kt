/*
 * Lays out the actor page. ActorContent gets its grid body from ActorFilmographyGrid and may add
 * an error row after it. ActorError covers the case where no page can be drawn. Both are
 * stateless: loading, errors and retries come in as arguments.
 */
package com.valberen.mobile.screens.actor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import android.support.v4.media.session.b_2
import app.actor.ActorFilmographyGrid
import com.valberen.mobile.api.dto.ActorDto
import com.valberen.mobile.api.dto.MovieDto
import ui.theme.Spacing
import ui.theme.TextStyles

/**
 * The actor page: header, films in a grid of three, a spinner below the header while [loading],
 * and the [message] of a failed load when [showError].
 */
@Composable
fun ActorContent(
    actor: ActorDto,
    movies: List<MovieDto>,
    showError: Boolean,
    onBack: () -> Unit,
    onMovieClick: (String) -> Unit,
    onShare: () -> Any?,
    loading: Boolean = false,
    message: String? = null,
) {
    // The returned block is run in the grid's scope below. A movie click reaches onMovieClick only
    // when its slug is non-null, so a film without a slug ignores taps. onShare's result is
    // discarded.
    val grid = ActorFilmographyGrid(loading, movies, actor, onBack, { onShare() }, { movie -> movie.slug?.let(onMovieClick) })
    // The content padding is at the bottom only, of Spacing.bottomPadding.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = Spacing.bottomPadding),
        horizontalArrangement = Arrangement.spacedBy(Spacing.small),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium),
    ) {
        // The filmography items are added first, so the error row always ends the grid.
        grid(this)
        // Both conditions must hold: showError with a null message draws nothing extra.
        if (showError && message != null) {
            // maxLineSpan makes the message take a whole row across all three columns instead of a
            // single cell.
            item(span = { GridItemSpan(maxLineSpan) }) {
                Text(message, Modifier.padding(Spacing.medium), color = MaterialTheme.colorScheme.error, style = TextStyles.body)
            }
        }
    }
}

/** The actor page when nothing can be shown: the [message], back and retry. */
@Composable
fun ActorError(message: String, onBack: () -> Unit, onRetry: () -> Unit) {
    Box(Modifier.fillMaxSize().padding(Spacing.large), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(Spacing.medium)) {
            Text(message, color = MaterialTheme.colorScheme.onBackground, style = TextStyles.body)
            // The first call passes outlined = true and the retry call takes the default.
            Row(horizontalArrangement = Arrangement.spacedBy(Spacing.small)) {
                b_2.f("Quay lại", onBack, outlined = true)
                b_2.f("Thử lại", onRetry)
            }
        }
    }
}
