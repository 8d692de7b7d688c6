/*
 * Builds the home screen as one lazy column of server-sent sections, choosing a layout for each
 * section from its type string and settings: a hero banner, category chips, a featured slider, a
 * numbered ranking row or a plain movie row. showHomeList owns the scroll state and places the
 * interest cards and the continue-watching row relative to the first HERO_BANNER section.
 * HomepageSection builds each "see all" path, and sendNavigation wraps that path in a PathRoute.
 * parseBrowseRoute turns web paths of that form into BrowseScreen filter values. Helpers such as
 * displayTitle, QualityTag and QualityBadge supply fallbacks so cards still render when titles,
 * quality or badge names are missing.
 */
package home

import android.support.v4.media.session.b_2
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.filter.BrowseScreen
import app.navigation.interestScreen
import app.navigation.openMovieDetail
import app.movie.ui.MovieDetailComponents
import com.valberen.mobile.api.dto.ContinueWatchingItem
import com.valberen.mobile.api.dto.HomepageSectionDto
import com.valberen.mobile.api.dto.InterestDto
import com.valberen.mobile.api.dto.MovieDto
import com.valberen.mobile.api.dto.SectionContentCategoryDto
import format.MovieFormat
import kotlinx.coroutines.launch
import icons.AppIcons
import image.PosterImage
import navigation.Navigator
import navigation.navigate
import org.jetbrains.compose.resources.painterResource
import routes.BrowseRoute
import routes.CategoryRoute
import routes.MovieRoute
import routes.PathRoute
import routes.PlayerRoute
import ui.theme.AppTypography
import ui.theme.Corners
import ui.theme.Spacing

// Home screen sections: hero, category rows, sliders, rankings and movie rows

// Colour presets for interest cards, picked by index
val interestCardColors = listOf(
    InterestCardColors(Color(0x40EF4444), Color(0x14EF4444), Color(0xFFF87171)),
    InterestCardColors(Color(0x40A855F7), Color(0x14A855F7), Color(0xFFC084FC)),
    InterestCardColors(Color(0x403B82F6), Color(0x143B82F6), Color(0xFF60A5FA)),
    InterestCardColors(Color(0x4010B981), Color(0x1410B981), Color(0xFF34D399)),
    InterestCardColors(Color(0x40F59E0B), Color(0x14F59E0B), Color(0xFFFBBF24)),
    InterestCardColors(Color(0x408B5CF6), Color(0x148B5CF6), Color(0xFFA78BFA))
)

// Error state with a message and a retry button
@Composable
fun showError(msg: String, onRetry: () -> Unit)
{
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Spacing.large),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "Không tải được dữ liệu",
            color = MaterialTheme.colorScheme.onBackground,
            style = AppTypography.sectionTitle
        )
        Spacer(Modifier.height(Spacing.small))
        Text(msg, color = MaterialTheme.colorScheme.onSurfaceVariant, style = AppTypography.body)
        Spacer(Modifier.height(Spacing.large))
        // The retry action goes straight to the button, so the caller decides what reloading
        // means.
        b_2.f("Thử lại", onRetry, outlined = false)
    }
}

// Shows an icon for known badge names, "HD" as text, otherwise an empty spacer
@Composable
fun QualityBadge(badge: String?, tint: Color)
{
    // Lowercasing makes the match case-insensitive, so "4K" and "4k" pick the same icon. A null
    // badge gives a null here, which falls through to the else branch and then to the spacer.
    val lower = badge?.lowercase()
    val icon = when (lower)
    {
        "3d" -> AppIcons.threeD
        "4k" -> AppIcons.fourK
        "tv" -> AppIcons.tv
        "film" -> AppIcons.film
        "ghost" -> AppIcons.ghost
        "heart" -> AppIcons.heart
        else -> null
    }
    // The content description is the badge name in upper case, so "ghost" is read out as "GHOST".
    if (icon != null) {
        Image(
            painter = painterResource(icon),
            contentDescription = lower?.uppercase(),
            modifier = Modifier.size(32.dp),
            colorFilter = ColorFilter.tint(tint)
        )
    } else if (lower == "hd") {
        Text("HD", color = tint, style = AppTypography.badgeLabel)
    } else {
        // The spacer has the same 32dp height as the icons, so the slot keeps its height when the
        // badge is unknown.
        Spacer(Modifier.height(32.dp))
    }
}

// Home list: the top bar, then every section, with the interest cards and what the user can
// continue placed after the hero banner
@Composable
fun showHomeList(
    sections: List<HomepageSectionDto>,
    unreadNotifications: Int,
    continueWatching: List<ContinueWatchingItem>,
    navigator: Navigator,
    onOpenNotifications: () -> Unit,
    onReloadContinueWatching: () -> Unit,
    interests: List<InterestDto> = emptyList(),
    selectedIndex: Int = 0
)
{
    // indexOfFirst gives -1 when no section is a hero. The interest row is then never inserted,
    // and the interest link scrolls to item 1, which is the first section.
    val heroPosition = sections.indexOfFirst { it.type == "HERO_BANNER" }
    val hasInterests = interests.isNotEmpty()
    // This state is shared with onInterestClick, which scrolls the list from outside the
    // LazyColumn.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // The hero's interest link scrolls to the interest row, the item after the top bar and hero.
    val onInterestClick: () -> Unit = { scope.launch { listState.animateScrollToItem(heroPosition + 2) } }
    // Coming back to home refreshes what the user can continue.
    LaunchedEffect(Unit) { onReloadContinueWatching() }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(bottom = Spacing.large)
    ) {
        // The top bar is item 0, so section i is item i+1 until a row is inserted. That is why the
        // hero at position h sits at item h+1 and its interest row at item h+2.
        item { HomeTopBar(unreadNotifications, onOpenNotifications) }
        sections.forEachIndexed { index, section ->
            item {
                // selectedIndex is passed on as the hero's index. Every section receives it, but
                // only the hero branch uses it.
                HomepageSection(section, navigator, selectedIndex, onInterestClick)
            }
            // The interest row is inserted directly after the hero section. Because insertions
            // only happen at or after the hero, the item indices before it stay unshifted.
            if (hasInterests && index == heroPosition) {
                item {
                    LazyRow(
                        contentPadding = PaddingValues(horizontal = Spacing.large),
                        horizontalArrangement = Arrangement.spacedBy(Spacing.medium)
                    ) {
                        // The presets cycle by index: with six presets, the seventh interest (i =
                        // 6) gets preset 6 % 6 = 0, the same as the first.
                        itemsIndexed(interests) { i, interest ->
                            InterestCard(
                                item = interest,
                                style = interestCardColors[i % interestCardColors.size],
                                onClick = { navigator.navigate(interestScreen(interest.link)) }
                            )
                        }
                    }
                }
            }
            // Without a hero, maxOf turns -1 into 0, so the row follows the first section. When
            // interests are also shown, this row is emitted after the interest row.
            if (continueWatching.isNotEmpty() && index == maxOf(heroPosition, 0)) {
                // The row passes the entry's movie slug to openMovieDetail. When the entry has no
                // movie, that slug is null.
                item { ContinueWatchingRow(continueWatching) { entry -> openMovieDetail(navigator, entry.movie?.slug) } }
            }
        }
    }
}

// Card for one interest: tinted background, border, accent circle, badge and title
@Composable
fun InterestCard(
    item: InterestDto,
    style: InterestCardColors,
    onClick: () -> Unit
)
{
    // The card is fixed at 160 by 100dp. Clipping before the background and border keeps all three
    // inside the same rounded shape.
    Box(
        Modifier
            .width(160.dp)
            .height(100.dp)
            .clip(RoundedCornerShape(Corners.card))
            .background(style.endColor)
            .border(1.dp, style.startColor, RoundedCornerShape(Corners.card))
            .clickable(onClick = onClick)
    )
    {
        // The circle spans x from 100 to 180dp and starts 24dp above the card. The outer box's
        // clip trims it to a partial circle in the top-right corner of the 160dp-wide card.
        Box(
            Modifier
                .size(80.dp)
                .offset(x = 100.dp, y = (-24).dp)
                .clip(CircleShape)
                .background(style.accentColor.copy(alpha = 0.22f))
        )
        // SpaceBetween pins the badge to the top and the title block to the bottom of the padded
        // card.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Spacing.medium),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            QualityBadge(
                badge = item.icon,
                tint = style.accentColor
            )
            Column {
                // A null name shows a dash. Long names are cut to one line with an ellipsis.
                Text(
                    item.name ?: "—",
                    color = Color.White,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTypography.cardHeading
                )
                Spacer(Modifier.height(2.dp))
                Text(
                    "Xem chủ đề ›",
                    color = Color.White.copy(alpha = 0.55f),
                    style = AppTypography.caption
                )
            }
        }
    }
}

// Horizontal row of categories
@Composable
fun CategoryRow(categories: List<SectionContentCategoryDto>, onCategoryClick: (SectionContentCategoryDto) -> Unit)
{
    // Each chip's click hands back its own category, so the caller decides where it leads.
    LazyRow(
        contentPadding = PaddingValues(horizontal = Spacing.large),
        horizontalArrangement = Arrangement.spacedBy(Spacing.medium)
    ) {
        items(categories) { category ->
            CategoryChip(category, onClick = { onCategoryClick(category) })
        }
    }
}

// Centered progress indicator
@Composable
fun LoadingState()
{
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
    }
}

// Small bordered label, used for the quality of a movie
@Composable
fun QualityTag(text: String)
{
    // Padding is applied last, so it adds space inside the border rather than around it.
    Box(
        Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(MaterialTheme.colorScheme.surface)
            .border(
                1.dp,
                MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.35f),
                RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 5.dp, vertical = 1.dp)
    ) {
        Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = AppTypography.tagLabel)
    }
}

// Poster card with its rank number, title, meta line, quality and episode/duration
@Composable
fun RankedMovieCard(rank: Int, movie: MovieDto, onClick: () -> Unit, modifier: Modifier)
{
    // The caller's modifier sets the card width; TopRankingRow passes 160dp. Clicks apply to the
    // whole column, not only to the poster.
    Column(
        modifier = modifier.clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(Spacing.extraSmall),
        horizontalAlignment = Alignment.Start
    ) {
        // Poster
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(0.6666667f)
                .clip(RoundedCornerShape(Corners.card))
                .background(MaterialTheme.colorScheme.surfaceVariant)
        ) {
            PosterImage(
                movie.posterUrl,
                displayTitle(movie),
                Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // The rank number sits beside the title block, aligned to its top.
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Ranking
            Text(
                text = rank.toString(),
                color = MaterialTheme.colorScheme.primary,
                style = AppTypography.rankNumber.copy(fontWeight = FontWeight.ExtraBold, fontStyle = FontStyle.Italic)
            )
            // Weight gives the title column whatever width the rank number leaves, so long titles
            // ellipsize instead of pushing the row wider.
            Column(Modifier.weight(1f)) {
                Text(
                    displayTitle(movie),
                    color = MaterialTheme.colorScheme.onBackground,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTypography.cardTitle
                )
                // When metaLine returns null, the second line is left out entirely.
                val meta = MovieFormat.metaLine(movie)
                if (meta != null) {
                    Text(
                        meta,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTypography.cardMeta.copy(fontStyle = FontStyle.Italic)
                    )
                }
            }
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null or blank quality shows "HD".
            QualityTag(movie.quality?.takeIf { !it.isBlank() } ?: "HD")

            // Series show their episode info, otherwise the duration in minutes
            val info = movie.episodeCurrent?.takeIf { movie.type == "series" && !it.isBlank() }
                ?: (movie.duration ?: 0).takeIf { it > 0 }?.let { "$it phút" }
            // Worked cases: a series with a non-blank episodeCurrent shows that text. A series
            // with a blank episodeCurrent and a duration of 45 shows "45 phút". A non-series with
            // a null duration becomes 0, fails the > 0 check and shows nothing.
            if (info != null) {
                Text(
                    info,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTypography.cardMeta
                )
            }
        }
    }
}

// Row of movies numbered by their position in the list
@Composable
fun TopRankingRow(items: List<MovieDto>, onMovieClick: (MovieDto) -> Unit)
{
    // withIndex pairs each movie with its zero-based index. remember redoes this only when items
    // differs from the previous list.
    val ranked = remember(items) { items.withIndex().toList() }

    LazyRow(
        contentPadding = PaddingValues(horizontal = Spacing.large),
        horizontalArrangement = Arrangement.spacedBy(Spacing.medium)
    ) {
        // The index is zero-based, so adding one makes the first movie show rank 1.
        items(ranked) { (i, item) ->
            RankedMovieCard(i + 1, item, { onMovieClick(item) }, Modifier.width(160.dp))
        }
    }
}

// Renders one home section according to its type and settings
@Composable
fun HomepageSection(
    section: HomepageSectionDto,
    nav: Navigator,
    heroIndex: Int,
    onInterestClick: () -> Unit
)
{
    // items holds categories and is used only by the CATEGORY_ROW branch. Movie rows use
    // section.movies.
    val items = section.items
    val settings = section.settings
    // showRanking must be exactly true; a null value counts as false.
    val isTopRanking = settings?.showRanking == true
    // Missing settings or a missing showSeeAll count as true.
    val showSeeAll = settings?.showSeeAll ?: true
    val type = section.type

    // The type checks run before the ranking check, so a hero, category or featured section keeps
    // its own layout even with showRanking set. A CATEGORY_ROW with no items falls through to the
    // ranking and movie branches.
    if (type == "HERO_BANNER") {
        // Play goes to the player and the detail action to the movie page, while the third
        // callback opens Browse.
        MovieDetailComponents.HeroBanner(
            section.movies,
            { movie -> nav.navigate(PlayerRoute(movie)) },
            { movie -> nav.navigate(MovieRoute(movie)) },
            { nav.navigate(BrowseRoute) },
            onInterestClick,
            heroIndex,
            settings
        )
    } else if (type == "CATEGORY_ROW" && !items.isNullOrEmpty()) {
        // A null or blank title falls back to a default label. The same pattern recurs in the
        // branches below, each with its own default.
        val title = section.title?.takeIf { !it.isBlank() } ?: "Thể loại"
        SectionHeader(title = title, onSeeAll = null)
        Spacer(Modifier.height(Spacing.medium))
        CategoryRow(items) { category -> nav.navigate(CategoryRoute(category)) }
    } else if (type == "FEATURED_SLIDER" && section.movies.isNotEmpty()) {
        val title = section.title?.takeIf { !it.isBlank() }
        if (title != null) {
            SectionHeader(title = title, onSeeAll = null)
            Spacer(Modifier.height(Spacing.medium))
        }
        // Slider movies get both a play and a detail action, unlike the ranked and plain rows,
        // which only open the detail page.
        showMovieRow(
            section.movies,
            { movie -> nav.navigate(PlayerRoute(movie)) },
            { movie -> nav.navigate(MovieRoute(movie)) }
        )
    } else if (isTopRanking && section.movies.isNotEmpty()) {
        // Ranked rows never get a "see all" button, whatever showSeeAll says.
        val title = section.title?.takeIf { !it.isBlank() } ?: "Top phim"
        SectionHeader(title = title, onSeeAll = null)
        Spacer(Modifier.height(Spacing.medium))
        TopRankingRow(section.movies) { movie -> nav.navigate(MovieRoute(movie)) }
    } else if (section.movies.isNotEmpty()) {
        // "See all" target: the configured link, else one derived from the section type
        val path = settings?.seeAllLink?.takeIf { !it.isBlank() } ?: when (type?.uppercase()) {
            "NEW_RELEASES" -> "/browse?sort=latest"
            "TRENDING_SECTION" -> "/trending"
            "COUNTRY_SECTION" -> section.country?.takeIf { !it.isBlank() }
                ?.let { "/country/$it" }
            "CATEGORY_ROW" -> {
                // A slug of "action" gives "/category/action"; a null or blank slug gives
                // "/category". The type is uppercased first, so "trending_section" matches too,
                // and a null type gives no path.
                val catSlug = section.content?.query?.category?.slug
                if (catSlug != null && !catSlug.isBlank()) "/category/$catSlug" else "/category"
            }
            "TOP_RATED" -> "/browse?sort=rating"
            else -> null
        }
        // This branch catches every remaining type that has movies, including types that have no
        // derived path.
        val title = section.title?.takeIf { !it.isBlank() } ?: "Đề xuất"
        // The button appears only when showSeeAll is not false and a path was found. A country
        // section with a blank country, or a type not listed above, gets no button.
        val onSeeAll: (() -> Unit)? = if (showSeeAll && path != null) {
            { sendNavigation(nav, path) }
        } else null
        // With a null onSeeAll, SectionHeader shows only the title.
        SectionHeader(title = title, onSeeAll = onSeeAll)
        Spacer(Modifier.height(Spacing.medium))
        // The plain row only opens the detail page; there is no play action here.
        ItemRow(items = section.movies) { movie -> nav.navigate(MovieRoute(movie)) }
    }
}

// Section title with an optional "see all" button
@Composable
fun SectionHeader(title: String, onSeeAll: (() -> Unit)?)
{
    // SpaceBetween pushes the button to the far end of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.large),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.onBackground,
            style = AppTypography.sectionTitle
        )
        // Passing null is how callers hide the button; an empty lambda would still show it.
        if (onSeeAll != null) {
            TextButton(onClick = onSeeAll) {
                Text("Xem thêm")
            }
        }
    }
}

// Horizontal row of movie cards
@Composable
fun ItemRow(items: List<MovieDto>, onMovieClick: (MovieDto) -> Unit)
{
    // Each card's click hands back its own movie.
    LazyRow(
        contentPadding = PaddingValues(horizontal = Spacing.large),
        horizontalArrangement = Arrangement.spacedBy(Spacing.medium)
    ) {
        items(items) { item ->
            DefaultMovieCard(movie = item, onClick = { onMovieClick(item) })
        }
    }
}

// First non-blank title of the movie
fun displayTitle(movie: MovieDto): String =
    arrayOf(movie.title, movie.originalTitle, movie.englishName).filterNotNull()
        .firstOrNull { !it.isBlank() } ?: "Không tên"

/**
 * A null or blank path is dropped silently, so the click does nothing.
 */
fun sendNavigation(nav: Navigator, path: String?)
{
    if (path != null && !path.isBlank()) {
        nav.navigate(PathRoute(path))
    }
}

/**
 * Parses a web route and maps it to Browse filter parameters.
 */
fun parseBrowseRoute(route: String?): BrowseScreen
{
    // A null or blank route gives a BrowseScreen built with no arguments.
    if (route == null || route.isBlank()) return BrowseScreen()

    // /category/:slug
    val catMatch = Regex("^/category/([^/?]+)").find(route)
    // The slug stops at the next slash or question mark, so "/category/action?sort=rating" gives
    // category "action" and drops the sort.
    if (catMatch != null) return BrowseScreen(category = catMatch.groupValues[1])

    // /country/:country
    val ccMatch = Regex("^/country/([^/?]+)").find(route)
    // Country paths follow the same slug rule as category paths, so "/country/vn/extra" gives
    // "vn". Both path checks run before the query string is read, so any query on such a path is
    // ignored.
    if (ccMatch != null) return BrowseScreen(country = ccMatch.groupValues[1])

    // /trending
    if (route.startsWith("/trending")) return BrowseScreen(sort = "-views")

    // /top-rated
    if (route.startsWith("/top-rated")) return BrowseScreen(sort = "-rating")

    // /upcoming
    if (route.startsWith("/upcoming")) return BrowseScreen(sort = "-createdAt")

    // /browse?type=single&sort=rating
    val query = route.substringAfter("?", "").split("&").mapNotNull {
        // limit = 2 keeps later equals signs in the value, so "a=b=c" becomes "a" to "b=c". Parts
        // with no "=" or a blank key are dropped. A route with no "?" gives one empty part, so the
        // map is empty.
        val pair = it.split("=", limit = 2)
        if (pair.size == 2 && !pair[0].isBlank()) pair[0] to pair[1] else null
    }.toMap()

    // Unknown or missing type values become null rather than being passed through.
    val typeParam = when (query["type"]) {
        "single",
        "movie" -> "movie"
        "series",
        "tv" -> "series"
        else -> null
    }

    // The paths HomepageSection derives map here: "/browse?sort=latest" gives "-createdAt" and
    // "/browse?sort=rating" gives "-rating". A repeated key keeps its last value, because toMap
    // overwrites earlier ones.
    val sortParam = when (query["sort"]) {
        "latest" -> "-createdAt"
        "rating" -> "-rating"
        "popular",
        "views" -> "-views"
        "year" -> "-releaseYear"
        else -> null
    }

    // Variant matching ignores case, so "4K" becomes "4k". Any other value becomes null.
    val variantParam = (query["variant"])?.lowercase()?.takeIf { it == "4k" || it == "3d" }

    // Arguments go in the order type, category, country, sort, variant. Category and country are
    // passed raw, without URL decoding.
    return BrowseScreen(typeParam, query["category"], query["country"], sortParam, variantParam)
}

/** This file's entry points as the navigation lambdas call them. */
object HomeSections {
    /** The Browse screen a web [path] leads to (a section's "see all"). */
    fun screenFor(path: String): BrowseScreen = parseBrowseRoute(path)

    /** InterestCard as compiled-form code calls it (its restart lambda, ScreenActionLambda). */
    @JvmStatic
    fun InterestCard(item: InterestDto, style: InterestCardColors, onClick: () -> Any?, composer: R.m_2, changed: Int) =
        R.composeIn(composer) { home.InterestCard(item, style) { onClick() } }
}
