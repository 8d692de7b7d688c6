/*
 * Provides the home screen's building blocks: a category pill, the poster card used by movie rows
 * and the Browse grid, the top bar with the logo and notification badge, and the continue-watching
 * row. None of them hold state; taps go out through their callbacks. Titles come from displayTitle
 * and meta lines from MovieFormat.metaLine, so every card labels a movie the same way. Images go
 * through PosterImage inside a rounded, clipped box with a surfaceVariant background.
 */
package home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resources.drawable.ComposeIconRegistry
import com.valberen.mobile.api.dto.ContinueWatchingItem
import com.valberen.mobile.api.dto.MovieDto
import com.valberen.mobile.api.dto.SectionContentCategoryDto
import format.MovieFormat
import image.PosterImage
import org.jetbrains.compose.resources.painterResource
import ui.theme.AppTypography
import ui.theme.Corners
import ui.theme.Spacing

// A category of a CATEGORY_ROW section, as a pill
@Composable
fun CategoryChip(category: SectionContentCategoryDto, onClick: () -> Unit)
{
    // clip comes before background and clickable, so the fill and the touch feedback follow the
    // rounded shape. padding comes last, so the whole pill responds to taps.
    Box(
        Modifier
            .clip(RoundedCornerShape(Corners.card))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable(onClick = onClick)
            .padding(horizontal = Spacing.large, vertical = Spacing.small)
    ) {
        // The label falls back from name to slug, then to a dash.
        Text(category.name ?: category.slug ?: "—", color = MaterialTheme.colorScheme.onSurface, style = AppTypography.cardTitle)
    }
}

// Poster card with the title and meta line, used by the movie rows and the Browse grid
@Composable
fun DefaultMovieCard(movie: MovieDto, onClick: () -> Unit, modifier: Modifier = Modifier.width(120.dp))
{
    // clickable is added to the caller's modifier. The default 120dp width applies only when no
    // modifier is passed; the grid passes fillMaxWidth instead.
    Column(
        modifier = modifier.clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(Spacing.extraSmall)
    ) {
        // An aspect ratio of 0.6666667 is 2:3 portrait, so a 120dp-wide card gets a poster 180dp
        // tall.
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(0.6666667f)
                .clip(RoundedCornerShape(Corners.card))
                .background(MaterialTheme.colorScheme.surfaceVariant)
        ) {
            PosterImage(movie.posterUrl, displayTitle(movie), Modifier.fillMaxSize())
        }
        // The title is one line with an ellipsis, so long titles do not make one card taller than
        // the others in a row.
        Text(
            displayTitle(movie),
            color = MaterialTheme.colorScheme.onBackground,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = AppTypography.cardTitle
        )
        // The meta line is left out when metaLine returns null, which happens when there is no
        // year and no non-blank country. A year with a blank country shows only the year.
        MovieFormat.metaLine(movie)?.let {
            Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1, style = AppTypography.cardMeta)
        }
    }
}

// Logo and the notifications bell, with the number of unread notifications as a badge
@Composable
fun HomeTopBar(unreadNotifications: Int, onOpenNotifications: () -> Unit)
{
    Row(
        Modifier.fillMaxWidth().padding(horizontal = Spacing.large, vertical = Spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        androidx.compose.foundation.Image(
            painterResource(ComposeIconRegistry.logo),
            contentDescription = "Rạp Phim",
            modifier = Modifier.width(96.dp)
        )
        // The weighted spacer takes up the free width, which pushes the bell to the end of the
        // row.
        Spacer(Modifier.weight(1f))
        IconButton(onClick = onOpenNotifications) {
            // The badge shows only for a positive count; zero or less shows the bare icon.
            BadgedBox(badge = { if (unreadNotifications > 0) Badge { Text("$unreadNotifications") } }) {
                Icon(painterResource(ComposeIconRegistry.notificationIcon), contentDescription = "Thông báo")
            }
        }
    }
}

// Titles the user has started, with how far they got
@Composable
fun ContinueWatchingRow(items: List<ContinueWatchingItem>, onOpen: (ContinueWatchingItem) -> Unit)
{
    // This header has no see-all action.
    SectionHeader(title = "Xem tiếp", onSeeAll = null)
    LazyRow(
        contentPadding = PaddingValues(horizontal = Spacing.large),
        horizontalArrangement = Arrangement.spacedBy(Spacing.medium)
    ) {
        items(items) { entry ->
            val movie = entry.movie
            // Each card is 160dp wide, and a tap passes the whole entry, not just the movie, to
            // onOpen.
            Column(Modifier.width(160.dp).clickable { onOpen(entry) }) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
                        .clip(RoundedCornerShape(Corners.card))
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                ) {
                    // The backdrop is used first because the box is 16:9, with the poster as
                    // fallback. With no movie, both values are null.
                    PosterImage(movie?.backdropUrl ?: movie?.posterUrl, movie?.title, Modifier.fillMaxSize())
                }
                // progress is clamped to 0..100 and then scaled to 0..1, so 45 draws 0.45 and 130
                // draws a full bar.
                LinearProgressIndicator(
                    progress = { entry.progress.coerceIn(0, 100) / 100f },
                    modifier = Modifier.fillMaxWidth().padding(vertical = Spacing.extraSmall)
                )
                // A missing movie shows a dash instead of a title.
                Text(
                    movie?.let(::displayTitle) ?: "—",
                    color = MaterialTheme.colorScheme.onBackground,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTypography.cardTitle
                )
                // The episode line shows only when episodeNumber is set.
                entry.episodeNumber?.let {
                    Text("Tập $it", color = MaterialTheme.colorScheme.onSurfaceVariant, style = AppTypography.cardMeta)
                }
            }
        }
    }
}
