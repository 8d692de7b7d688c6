/*
 * Lays out one watch-history entry as a tappable row: a 64×96 poster box, then the title, an
 * optional episode line, a progress bar and an optional watched date. Every part reads from the
 * entry's `movie`, which may be null; the title then falls back to a dash, and the poster URL and
 * slug are null.
 */
package app.history.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.navigation.openMovieDetail
import cafe.adriel.voyager.navigator.Navigator
import com.valberen.mobile.api.dto.WatchHistoryDto
import home.displayTitle
import image.PosterImage
import ui.theme.Corners
import ui.theme.Spacing
import ui.theme.TextStyles

/** One watched title: its poster, the episode, how far it got and when; a tap opens the movie. */
@Composable
fun HistoryItemCard(item: WatchHistoryDto, navigator: Navigator) {
    val movie = item.movie
    // With no movie, the title becomes "—", and that is also the poster's label.
    val title = movie?.let { displayTitle(it) } ?: "—"
    Row(
        Modifier.fillMaxWidth().clickable { openMovieDetail(navigator, movie?.slug) },
        horizontalArrangement = Arrangement.spacedBy(Spacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The `surfaceVariant` background fills the rounded box wherever the poster does not cover
        // it.
        Box(
            Modifier.width(64.dp).height(96.dp).clip(RoundedCornerShape(Corners.card))
                .background(MaterialTheme.colorScheme.surfaceVariant)
        ) {
            PosterImage(movie?.posterUrl, title, Modifier.width(64.dp).height(96.dp))
        }
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(Spacing.xs)) {
            Text(title, color = MaterialTheme.colorScheme.onBackground, style = TextStyles.body, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // Shown only when an episode number exists; for example, 5 gives "Tập 5".
            item.episodeNumber?.let { Text("Tập $it", color = MaterialTheme.colorScheme.onSurfaceVariant, style = TextStyles.bodySmall) }
            LinearProgressIndicator(
                progress = { item.progress.coerceIn(0, 100) / 100f },
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.primary,
            )
            // Keeps at most the first ten characters, so for a timestamp beginning with a
            // yyyy-MM-dd date only that date is shown.
            item.watchedAt?.let { Text(it.take(10), color = MaterialTheme.colorScheme.onSurfaceVariant, style = TextStyles.bodySmall) }
        }
    }
}
