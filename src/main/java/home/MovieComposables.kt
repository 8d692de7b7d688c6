/*
 * Renders a featured-movie carousel for up to eight MovieDto items. showMovieRow keeps the
 * selected index, which advances every five seconds. It crossfades a full-bleed detail view for
 * that movie and overlays a strip of poster cards at the bottom; tapping a card sets the index.
 * Each detail view stacks pills, a logo or text title, genres and a play/episodes/back row over a
 * darkened backdrop. The remembered index and lazy list state in showMovieRow are the only state;
 * every other composable here is stateless and reports clicks through callbacks.
 */
@file:JvmName("MovieComposablesKt")

package home

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.valberen.mobile.api.dto.MovieDto
import kotlinx.coroutines.delay
import ui.theme.BackIcon
import ui.theme.Shapes
import ui.theme.Spacing
import ui.theme.TextStyles

/**
 * Gold highlight shared by the rating pill's text, its translucent fill and its border.
 */
private val accentColor = Color(0xFFF5C518)

/**
 * Passed to showDetails as bottom padding so the details column clears the overlaid card strip,
 * whose cards are 56dp wide at 2:3, i.e. 84dp tall.
 */
private val itemSize = 96.dp

@Composable
fun showChip(pill: PillData) {
    // Gold pills get accent-tinted fill, border and text. Other pills use translucent white over
    // the backdrop.
    val bg = if (pill.gold) accentColor.copy(alpha = 0.18f) else Color.White.copy(alpha = 0.12f)
    val border = if (pill.gold) accentColor.copy(alpha = 0.45f) else Color.White.copy(alpha = 0.25f)
    val textColor = if (pill.gold) accentColor else Color.White
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(Shapes.small))
            .background(bg)
            .border(1.dp, border, RoundedCornerShape(Shapes.small))
            .padding(horizontal = 8.dp, vertical = 3.dp),
    ) {
        Text(pill.text, color = textColor, style = TextStyles.captionMedium)
    }
}

@Composable
private fun showMetadata(dto: MovieDto) {
    val pills = buildList {
        // takeIf drops zero and negative ratings, so a null, 0.0 or negative rating adds no pill
        // at all.
        val rating = dto.rating?.takeIf { it > 0.0 }
        if (rating != null) {
            add(PillData(buildString {
                append("★ ")
                // Truncated (not rounded) to one decimal place
                val rounded = (rating * 10).toInt() / 10.0
                // Worked example: 7.86 gives 78.6, toInt gives 78, and dividing by 10 gives 7.8,
                // which is not whole, so the label is "7.8". A rating of 8.04 gives 8.0, which is
                // whole, so the label is "8.0".
                append(if (rounded == rounded.toInt().toDouble()) "${rounded.toInt()}.0" else "$rounded")
            }, gold = true))
        }
        // Blank quality strings are skipped rather than shown as empty chips.
        dto.quality?.takeIf { it.isNotBlank() }?.let { add(PillData(it)) }
        // Any non-null year becomes a pill, with no range check.
        dto.releaseYear?.let { add(PillData("$it")) }
        // The episode label is shown only when the type is exactly "series" and the label is not
        // blank.
        dto.episodeCurrent?.takeIf { it.isNotBlank() && dto.type == "series" }?.let { add(PillData(it)) }
    }
    // Emits nothing, not even an empty Row, when every field was missing or filtered out.
    if (pills.isEmpty()) return
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) { pills.forEach { showChip(it) } }
}

@Composable
private fun showTitleLogo(dto: MovieDto) {
    val logoUrl = dto.logoUrl
    val displayTitle = dto.title
    // A null or blank logo URL takes the text path. The fixed fallback string appears only when
    // title, englishName and originalTitle are all null or blank.
    if (logoUrl.isNullOrBlank()) {
        // No logo: first non-blank title as text
        Text(
            text = listOfNotNull(dto.title, dto.englishName, dto.originalTitle).firstOrNull { it.isNotBlank() }
                ?: "Không tên",
            color = Color.White,
            style = TextStyles.headlineLarge,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    } else {
        // The logo takes 55% of the available width at 48dp tall. Fit keeps its aspect ratio, and
        // CenterStart pins it to the left edge.
        AsyncImage(
            model = logoUrl,
            contentDescription = dto.title,
            modifier = Modifier
                .fillMaxWidth(0.55f)
                .height(48.dp),
            contentScale = ContentScale.Fit,
            alignment = Alignment.CenterStart,
        )
        // Title below the logo.
        displayTitle?.takeIf { it.isNotBlank() }?.let {
            // This spacer and subtitle appear only when the title is non-blank. On the text path
            // above, the title is not repeated.
            Spacer(Modifier.height(2.dp))
            Text(
                text = it,
                color = Color.White.copy(alpha = 0.85f),
                style = TextStyles.bodyMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
private fun showWatchButton(onClick: () -> Unit) {
    // A 48dp primary-colored circle with a centered play icon. The whole circle is the click
    // target.
    Box(
        modifier = Modifier
            .size(48.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.primary)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = BackIcon.play,
            contentDescription = "Xem ngay",
            tint = Color.White,
            modifier = Modifier.size(22.dp),
        )
    }
}

/**
 * Circular outlined icon button for the header row.
 */
@Composable
private fun showIcon(
    onClick: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The default onClick is a no-op, so callers that omit it get a button that draws but does
    // nothing.
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(Color.White.copy(alpha = 0.18f))
            .border(1.dp, Color.White.copy(alpha = 0.28f), CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) { content() }
}

@Composable
private fun showDetails(
    dto: MovieDto,
    onPlayClick: () -> Unit,
    onEpisodes: () -> Unit,
    onBack: () -> Unit,
    logoBottomPadding: Dp,
) {
    // Children are drawn in order: backdrop image, then the gradient, then the text column. Each
    // later layer sits above the earlier ones.
    Box(modifier = Modifier.fillMaxSize()) {
        // Falls back to the poster only when backdropUrl is null. A blank backdrop URL is still
        // passed through.
        AsyncImage(
            model = dto.backdropUrl ?: dto.posterUrl,
            contentDescription = dto.title,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Vertical gradient so text and logo sit on a darkening background
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Black.copy(alpha = 0.15f),
                            Color.Black.copy(alpha = 0.55f),
                            Color.Black.copy(alpha = 0.92f),
                        ),
                    ),
                ),
        )
        // Bottom padding is logoBottomPadding plus Spacing.small, reserving room for the strip.
        // Arrangement.Bottom stacks the content upward from that line.
        Column(
            modifier = Modifier.fillMaxSize().padding(start = Spacing.medium, top = Spacing.medium, end = Spacing.medium, bottom = logoBottomPadding + Spacing.small),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            // Fixed order from top to bottom: pills, title or logo, genres, then the action
            // buttons.
            showMetadata(dto)
            Spacer(modifier = Modifier.height(Spacing.small))
            showTitleLogo(dto)
            Spacer(modifier = Modifier.height(Spacing.extraSmall))
            showGenres(dto)
            Spacer(modifier = Modifier.height(Spacing.large))
            showHeader(onPlayClick, onEpisodes, onBack)
        }
    }
}

@Composable
private fun showGenres(dto: MovieDto) {
    // Null categories count as empty. Unnamed categories are dropped before take(3), so up to
    // three named genres show.
    val genres = (dto.categories ?: emptyList())
        .mapNotNull { it.name }
        .take(3)
    if (genres.isEmpty()) return
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.small),
    ) {
        // A dot separator goes before every genre except the first, so "A · B · C".
        genres.forEachIndexed { index, name ->
            if (index > 0) {
                Text("·", color = Color.White.copy(alpha = 0.55f), style = TextStyles.labelSmall)
            }
            Text(
                text = name,
                color = Color.White.copy(alpha = 0.85f),
                style = TextStyles.labelSmall,
            )
        }
    }
}

@Composable
private fun showHeader(
    onPlayClick: () -> Unit,
    onEpisodes: () -> Unit,
    onBack: () -> Unit,
) {
    // Buttons run left to right: play, episode list, back.
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.large),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        showWatchButton(onPlayClick)
        showIcon(onClick = onEpisodes) { Icon(BackIcon.Watch, contentDescription = "Danh sách tập phim", tint = Color.White) }
        showIcon(onClick = onBack) { Icon(BackIcon.backAction, contentDescription = "Quay lại", tint = Color.White) }
    }
}

@Composable
private fun showTitleCard(imageUrl: String?, title: String?, isFocused: Boolean, onClick: () -> Unit) {
    // The focused card gets a white border at full opacity. Others get gray at 55% opacity.
    val border = if (isFocused) Color.White else Color.Gray
    val alpha = if (isFocused) 1f else 0.55f
    // A fixed 56dp width with a 2:3 aspect ratio makes each card 84dp tall.
    Box(
        modifier = Modifier
            .width(56.dp)
            .aspectRatio(2f / 3f)
            .clip(RoundedCornerShape(Shapes.medium))
            .border(2.dp, border, RoundedCornerShape(Shapes.medium))
            .clickable(onClick = onClick),
    ) {
        AsyncImage(
            model = imageUrl,
            contentDescription = title,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            alpha = alpha,
        )
    }
}

@Composable
fun showMovieRow(
    movies: List<MovieDto>,
    onPlay: (MovieDto) -> Unit,
    onDetail: (MovieDto) -> Unit,
) {
    // Only the first eight movies are used, for both the slides and the strip.
    val items = movies.take(8)
    if (items.isEmpty()) return
    // Holds the selected slide. Both effects and the strip read it, and auto-advance, back and
    // card taps write it.
    val currentIndex = remember { mutableIntStateOf(0) }
    val listState = rememberLazyListState()

    // Advance to the next slide after a pause
    LaunchedEffect(currentIndex.intValue, items.size) {
        // The effect is keyed on the index, so any change to it, including a tap, cancels and
        // restarts this five-second wait.
        delay(5_000)
        // Wraps around. With 8 items at index 7, (7 + 1) % 8 = 0, returning to the first slide.
        currentIndex.intValue = (currentIndex.intValue + 1) % items.size
    }
    // Keep the selected card visible in the strip
    LaunchedEffect(currentIndex.intValue) {
        // Runs on every index change so the strip scrolls the selected card into view, since users
        // cannot scroll the strip themselves.
        listState.animateScrollToItem(currentIndex.intValue)
    }

    // Inside, coerceIn keeps the crossfade target within bounds if the item count shrinks. The
    // back callback uses mod so that from slide 0 of 8 it goes to 7, where % would give -1.
    Box(
        modifier = Modifier
            .padding(horizontal = Spacing.medium, vertical = 0.dp)
            .fillMaxWidth()
            .height(440.dp)
            .clip(RoundedCornerShape(Shapes.large))
            .background(MaterialTheme.colorScheme.surface),
    ) {
        // 1) Full-bleed crossfade between featured slides.
        Crossfade(
            targetState = currentIndex.intValue.coerceIn(0, items.lastIndex),
            modifier = Modifier.fillMaxSize(),
            animationSpec = tween(
                durationMillis = 700,
                easing = androidx.compose.animation.core.FastOutSlowInEasing,
            ),
            label = "featured-fade",
        ) { idx ->
            val movie = items[idx]
            // itemSize is passed as the bottom padding, so the details column sits above the card
            // strip that is overlaid at the bottom of this box. The episode list opens the detail;
            // back returns to the previous slide.
            showDetails(movie, { onPlay(movie) }, { onDetail(movie) }, { currentIndex.intValue = (idx - 1).mod(items.size) }, itemSize)
        }

        // Remembered so the strip receives the same lambda instance on every recomposition.
        val onPageSelect = remember { { index: Int -> currentIndex.intValue = index } }

        // 2) Floating strip of title cards at the bottom.
        showMovieStrip(
            movies = items,
            currentPage = currentIndex.intValue,
            listState = listState,
            onPageSelect = onPageSelect,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(bottom = Spacing.large),
        )
    }
}

@Composable
private fun showMovieStrip(
    movies: List<MovieDto>,
    currentPage: Int,
    listState: androidx.compose.foundation.lazy.LazyListState,
    onPageSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // User scrolling is disabled, so only animateScrollToItem in showMovieRow moves the strip.
    LazyRow(
        state = listState,
        userScrollEnabled = false,
        contentPadding = PaddingValues(horizontal = Spacing.medium),
        horizontalArrangement = Arrangement.spacedBy(Spacing.small),
        modifier = modifier,
    ) {
        // A card is focused when its index matches currentPage. A tap reports its index, which
        // also restarts the auto-advance timer.
        itemsIndexed(movies) { index, movie ->
            showTitleCard(movie.posterUrl, movie.title, index == currentPage) { onPageSelect(index) }
        }
    }
}
