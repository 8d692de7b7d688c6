/*
 * Renders the movie detail body in three states: a full-screen spinner, an error with a retry
 * button, and the loaded movie as a single LazyColumn. MovieDetailContent adds MovieDetailColumn's
 * sections first, then a tab row, then only the items of the selected tab through relatedMovies or
 * comments. Most actions go back to the caller through callbacks, but the country and tag chips
 * push a BrowseScreen on the navigator themselves. DetailState supplies the selected tab, the
 * loading and posting flags, the lists and the set of expanded comment ids. CommentItem calls
 * itself once to draw replies, so replies go only one level deep.
 */
package com.valberen.mobile.screens.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.detail.DetailOption
import app.detail.DetailShareSheet
import app.detail.DetailState
import app.detail.DetailTab
import app.detail.MovieDetailColumn
import app.filter.BrowseScreen
import app.player.ui.DispatchLambda
import app.player.ui.OptionSheetContent
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.valberen.mobile.api.dto.CommentDto
import com.valberen.mobile.api.dto.EpisodeDto
import com.valberen.mobile.api.dto.MovieDetailDto
import com.valberen.mobile.api.dto.MovieDto
import com.valberen.mobile.api.dto.PersonDto
import com.valberen.mobile.api.dto.SeasonDto
import image.PosterImage
import ui.theme.Spacing
import ui.theme.TextStyles

/** Shown while the movie loads and nothing is on screen yet. */
@Composable
fun DetailLoading() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
    }
}

/** The movie could not be loaded: the reason and a retry. */
@Composable
fun DetailError(message: String, onRetry: () -> Unit) {
    // The message and button are centred both ways on the screen; the button only calls onRetry,
    // so the caller has to start the reload itself.
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(message, color = MaterialTheme.colorScheme.onBackground, style = TextStyles.bodyMedium)
        Button(onClick = onRetry) { Text("Thử lại") }
    }
}

/**
 * The tab row reads these labels with getValue, so a DetailTab entry with no label here throws
 * when the row is drawn.
 */
private val tabLabels = mapOf(DetailTab.OVERVIEW to "Tổng quan", DetailTab.RELATED to "Liên quan", DetailTab.COMMENTS to "Bình luận")

/**
 * The movie's detail: the column of MovieDetailColumn's sections, then the tabs (overview, related
 * movies, comments). Type, genre and country chips open Browse; a season opens that season's movie.
 */
@Composable
fun MovieDetailContent(
    movie: MovieDetailDto,
    state: DetailState,
    onBack: () -> Unit,
    onClickEpisode: (EpisodeDto) -> Unit,
    onClickActor: (String) -> Unit,
    onClickRelated: (String) -> Unit,
    onToggleBookmark: () -> Unit,
    onDownload: () -> Unit,
    onRate: () -> Unit,
    onSelectTab: (DetailTab) -> Unit,
    onLikeComment: (String, Boolean, Int) -> Unit,
    onLoadReplies: (String) -> Unit,
    onSubmitComment: (String) -> Unit,
    onClearCommentError: () -> Unit,
    onReportComment: (String, String, String?) -> Unit,
    onClickGenre: (String) -> Unit,
) {
    // currentOrThrow throws if this runs outside a Voyager Navigator; the country and tag chips
    // need the navigator to push BrowseScreen.
    val navigator = LocalNavigator.currentOrThrow
    // The share case puts the movie's title and link here, and the share sheet shows while it is set.
    val share = remember { mutableStateOf<Any?>(null) }
    // hasExtras is true when the movie has a rating or a non-blank trailer, so a null rating with
    // a trailer of only spaces gives false. Each callback gets untyped arguments and casts them to
    // the PersonDto, SeasonDto, EpisodeDto or String it expects. Taps on a person or genre with no
    // slug do nothing, and so does a tap on the current season.
    val column = MovieDetailColumn(
        hasExtras = movie.rating != null || !movie.trailer.isNullOrBlank(),
        movie = movie,
        onBackClick = onBack,
        state = state,
        onBookmarkClick = onToggleBookmark,
        onWatchClick = { DispatchLambda(onClickEpisode, 12, movie).invoke() },
        onShareClick = { DispatchLambda(movie, 8, share).invoke() },
        onRateClick = { onRate() },
        onPersonClick = { person -> (person as PersonDto).slug?.let(onClickActor) },
        onTrailerClick = {},
        onRelatedClick = { season -> (season as SeasonDto).slug?.takeIf { !season.isCurrent }?.let(onClickRelated) },
        onGenreClick = { slug -> (slug as String?)?.let(onClickGenre) },
        onCountryClick = { country -> navigator.push(BrowseScreen(country = country as String?)) },
        onEpisodeClick = { episode -> onClickEpisode(episode as EpisodeDto) },
        onTagClick = { type, category, country -> navigator.push(BrowseScreen(type as String?, category as String?, country as String?)) },
    )
    // Header, tab row and tab content share one scrolling list, so changing the tab replaces only
    // the items after the tab row.
    LazyColumn(Modifier.fillMaxSize()) {
        // The MovieDetailColumn value is invoked with this LazyListScope, so its sections come
        // before the tab row.
        column(this)
        item {
            // The ordinal works as the index because the tabs below are emitted from
            // DetailTab.entries in declaration order.
            TabRow(selectedTabIndex = state.selectedTab.ordinal) {
                DetailTab.entries.forEach { tab ->
                    Tab(selected = tab == state.selectedTab, onClick = { DispatchLambda(onSelectTab, 10, tab).invoke() }, text = { Text(tabLabels.getValue(tab)) })
                }
            }
        }
        // Only one tab's items exist at a time; OVERVIEW adds just the download button row.
        when (state.selectedTab) {
            DetailTab.OVERVIEW -> item {
                Row(Modifier.padding(Spacing.lg), horizontalArrangement = Arrangement.spacedBy(Spacing.sm)) {
                    TextButton(onClick = onDownload) { Text("Tải xuống") }
                }
            }
            DetailTab.RELATED -> relatedMovies(state, onClickRelated)
            DetailTab.COMMENTS -> comments(state, onLikeComment, onLoadReplies, onSubmitComment, onClearCommentError, onReportComment)
        }
    }
    // DetailShareSheet gets the same share state that onShareClick passes to DispatchLambda.
    DetailShareSheet(share)
}

private fun LazyListScope.relatedMovies(state: DetailState, onClickRelated: (String) -> Unit) {
    // The spinner shows only when nothing is loaded yet; a reload that already has related movies
    // keeps them and shows no spinner.
    if (state.relatedLoading && state.relatedMovies.isEmpty()) item { DetailLoadingRow() }
    // Each key falls back from id to slug to hashCode. Two entries with the same id or slug would
    // give duplicate keys, which LazyColumn does not accept.
    items(state.relatedMovies, key = { it.id ?: it.slug ?: it.hashCode() }) { related: MovieDto ->
        Row(
            Modifier.fillMaxWidth().clickable { related.slug?.let(onClickRelated) }.padding(horizontal = Spacing.lg, vertical = Spacing.sm),
            horizontalArrangement = Arrangement.spacedBy(Spacing.md),
        ) {
            // The poster is fixed at 64dp wide, and the title and year sit beside it.
            PosterImage(related.posterUrl, related.title, Modifier.width(64.dp))
            Column {
                Text(related.title ?: "—", color = MaterialTheme.colorScheme.onBackground, style = TextStyles.bodyMedium)
                // The year line is left out when releaseYear is null.
                related.releaseYear?.let { Text("$it", color = MaterialTheme.colorScheme.onSurfaceVariant, style = TextStyles.labelSmall) }
            }
        }
    }
}

private fun LazyListScope.comments(
    state: DetailState,
    onLikeComment: (String, Boolean, Int) -> Unit,
    onLoadReplies: (String) -> Unit,
    onSubmitComment: (String) -> Unit,
    onClearMessage: () -> Unit,
    onReportComment: (String, String, String?) -> Unit,
) {
    // The comment form is one item at the top of the tab. Its draft is kept with rememberSaveable,
    // so it survives a configuration change and scrolling out of view.
    item {
        var text by rememberSaveable { mutableStateOf("") }
        Column(Modifier.padding(Spacing.lg), verticalArrangement = Arrangement.spacedBy(Spacing.sm)) {
            Text("${state.commentsTotal} bình luận", color = MaterialTheme.colorScheme.onBackground, style = TextStyles.labelLarge)
            OutlinedTextField(value = text, onValueChange = { text = it }, modifier = Modifier.fillMaxWidth(), placeholder = { Text("Viết bình luận…") })
            // The draft is cleared as soon as onSubmitComment is called, not when the post
            // finishes. The button stays disabled while commentPosting is true or the text is
            // blank, for example only spaces.
            Button(onClick = { onSubmitComment(text); text = "" }, enabled = !state.commentPosting && text.isNotBlank()) {
                Text(if (state.commentPosting) "Đang gửi…" else "Gửi")
            }
            // toastMessage shows under the form until onClearMessage is tapped.
            state.toastMessage?.let { message ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(message, Modifier.weight(1f), color = MaterialTheme.colorScheme.primary, style = TextStyles.bodyMedium)
                    TextButton(onClick = onClearMessage) { Text("Đóng") }
                }
            }
        }
    }
    // This is the same first-load rule as the related list: the spinner shows only while comments
    // are loading and none are shown yet.
    if (state.commentsLoading && state.comments.isEmpty()) item { DetailLoadingRow() }
    // Top-level comments start at depth 0 and are keyed by id, or by hashCode when there is no id.
    items(state.comments, key = { it.id ?: it.hashCode() }) { comment ->
        CommentItem(comment, 0, state, onLikeComment, onLoadReplies, onReportComment)
    }
}

/** One comment with its like, reply and report actions (the reasons in a sheet); replies show under it once expanded. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CommentItem(
    comment: CommentDto,
    depth: Int,
    state: DetailState,
    onLikeComment: (String, Boolean, Int) -> Unit,
    onLoadReplies: (String) -> Unit,
    onReportComment: (String, String, String?) -> Unit,
) {
    // A comment without an id draws nothing, not even its replies, because every action needs the
    // id.
    val id = comment.id ?: return
    // reporting belongs to this item only; the report button toggles it and it decides whether the
    // sheet is shown.
    var reporting by remember { mutableStateOf(false) }
    // The start padding grows by 24dp per depth level, so a reply at depth 1 starts at Spacing.lg
    // plus 24dp.
    Column(Modifier.fillMaxWidth().padding(start = Spacing.lg + (depth * 24).dp, end = Spacing.lg, top = Spacing.sm)) {
        Text(comment.author?.name ?: "Ẩn danh", color = MaterialTheme.colorScheme.onSurfaceVariant, style = TextStyles.labelMedium)
        Text(comment.content.orEmpty(), color = MaterialTheme.colorScheme.onBackground, style = TextStyles.bodyMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(Spacing.xs)) {
            // The like callback gets the current liked flag and the current count (0 when
            // missing), and the caller works out the new values.
            TextButton(onClick = { onLikeComment(id, comment.isLiked, comment.likes ?: 0) }) {
                Text("${if (comment.isLiked) "Bỏ thích" else "Thích"} (${comment.likes ?: 0})")
            }
            // Only top-level comments get this button. Its label depends on whether the id is in
            // expandedReplies, but both labels call the same onLoadReplies(id).
            if (depth == 0) TextButton(onClick = { onLoadReplies(id) }) { Text(if (id in state.expandedReplies) "Ẩn trả lời" else "Trả lời") }
            TextButton(onClick = { reporting = !reporting }) { Text("Báo cáo") }
        }
        if (reporting) {
            ModalBottomSheet(onDismissRequest = { reporting = false }) {
                // Choosing a reason passes the comment id, the reason's id cast to String and a
                // null third value to onReportComment. The trailing lambda sets reporting back to
                // false.
                OptionSheetContent("Báo cáo bình luận", reportReasons, null, { reason -> onReportComment(id, reason.id as String, null) }) { reporting = false }
            }
        }
    }
    // Replies are drawn after the Column, inside the same lazy item, at depth 1. Depth 1 fails the
    // depth check here, so replies to replies are never drawn.
    if (depth == 0 && id in state.expandedReplies) {
        comment.replies.orEmpty().forEach { reply -> CommentItem(reply, 1, state, onLikeComment, onLoadReplies, onReportComment) }
    }
}

/**
 * The id of the chosen option is what onReportComment receives as the reason.
 */
private val reportReasons = listOf(DetailOption("spam", "Spam"), DetailOption("spoiler", "Tiết lộ nội dung"), DetailOption("offensive", "Xúc phạm"))

@Composable
private fun DetailLoadingRow() {
    // This is a spinner for use as a list row: full width with padding, not the full screen like
    // DetailLoading.
    Box(Modifier.fillMaxWidth().padding(Spacing.lg), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
    }
}
