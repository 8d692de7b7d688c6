package app.movie.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import android.support.v4.media.session.b_2
import com.valberen.mobile.api.dto.MovieDto
import com.valberen.mobile.api.dto.SectionSettingsDto
import home.showMovieRow
import ui.theme.Spacing

/** Composables of the movie screens. */
object MovieDetailComponents {
    /**
     * The home hero: the featured carousel starting at the movie [index], then links to Browse and
     * to the interest cards. [settings] is the section's own (autoplay, interval).
     */
    @Composable
    fun HeroBanner(
        movies: List<MovieDto>,
        onPlay: (MovieDto) -> Unit,
        onDetail: (MovieDto) -> Unit,
        onBrowse: () -> Unit,
        onInterest: () -> Unit,
        index: Int,
        settings: SectionSettingsDto?,
    ) {
        val start = if (movies.isEmpty()) 0 else index.mod(movies.size)
        Column {
            showMovieRow(movies.drop(start) + movies.take(start), onPlay, onDetail)
            Row(
                modifier = Modifier.padding(horizontal = Spacing.large, vertical = Spacing.medium),
                horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
            ) {
                b_2.f("Khám phá", onBrowse, outlined = true)
                b_2.f("Chủ đề", onInterest, outlined = true)
            }
        }
    }
}
