package app.movie.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import android.support.v4.media.session.b_2
import com.valberen.mobile.api.dto.EpisodeDto
import com.valberen.mobile.api.dto.MovieDto
import com.valberen.mobile.api.dto.SectionSettingsDto
import home.showMovieRow
import ui.theme.Spacing
import ui.theme.TextStyles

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

    /**
     * One episode row: its number and title, and the share of it already watched
     * ([progressPercent], 0 to 100) as a bar; none when nothing is saved. [sheetKey] tags the row's list.
     */
    @Composable
    fun showEpisodeItem(episode: EpisodeDto, sheetKey: String, progressPercent: Int?, onEpisodeClick: () -> Unit) {
        Column(
            Modifier.fillMaxWidth().testTag(sheetKey).clickable(onClick = onEpisodeClick).padding(vertical = Spacing.sm),
            verticalArrangement = Arrangement.spacedBy(Spacing.xs),
        ) {
            Text(
                listOfNotNull(episode.episodeNumber?.let { "Tập $it" }, episode.title).joinToString(" · "),
                color = MaterialTheme.colorScheme.onBackground,
                style = TextStyles.bodyMedium,
            )
            if (progressPercent != null && progressPercent > 0) {
                LinearProgressIndicator(progress = { progressPercent / 100f }, modifier = Modifier.width(120.dp))
            }
        }
    }
}
