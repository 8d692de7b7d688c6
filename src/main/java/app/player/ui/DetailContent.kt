/*
 * Renders three screen bodies from view-model state: an option sheet, the actor screen and the
 * movie detail screen. Each body reads one State snapshot and picks a branch: a loading view, an
 * error view whose retry calls the view model's load, or the full content. In the full content,
 * callbacks either navigate through the Navigator or call view-model actions. The movie body also
 * shares a MutableState with its caller for the download dialog. The download button writes the
 * movie's slug and name into it, and dismissing writes null, which hides the dialog.
 */
package app.player.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.Navigator
import com.valberen.mobile.api.dto.ActorDto
import com.valberen.mobile.navigation.openActor
import com.valberen.mobile.navigation.openGenre
import com.valberen.mobile.navigation.openMovie
import com.valberen.mobile.navigation.openPlayer
import com.valberen.mobile.navigation.popBackStack
import com.valberen.mobile.screens.actor.ActorContent
import app.actor.ActorDetailScreen
import com.valberen.mobile.screens.actor.ActorError
import app.actor.ActorState
import app.actor.ActorViewModel
import app.actor.load
import com.valberen.mobile.screens.detail.DetailArgs
import com.valberen.mobile.screens.detail.DetailError
import com.valberen.mobile.screens.detail.DetailLoading
import app.detail.DetailState
import app.detail.DetailViewModel
import app.detail.clearCommentError
import app.detail.closeRatingDialog
import app.detail.load
import app.detail.openRatingDialog
import app.detail.rate
import app.detail.reportComment
import app.detail.selectTab
import app.detail.submitComment
import app.detail.toggleBookmark
import app.detail.toggleReplies
import app.detail.DownloadContent
import com.valberen.mobile.screens.detail.MovieDetailContent
import com.valberen.mobile.screens.detail.RatingDialog
import com.valberen.mobile.ui.components.OptionRow
import com.valberen.mobile.ui.share.rememberShareAction
import ui.theme.Dimens
import ui.theme.TextStyles

/** Scrollable list of selectable options with a title, e.g. inside a bottom sheet. */
@Composable
internal fun OptionSheetContent(
    title: String,
    options: List<SheetOption>,
    selectedId: Any?,
    onSelect: (SheetOption) -> Unit,
    onDismiss: () -> Unit,
) {
    // The height is capped at 420 dp and the content scrolls inside that limit, so a long option
    // list stays within the sheet instead of growing past it.
    Column(
        Modifier
            .padding(vertical = Dimens.sheetPadding)
            .heightIn(max = 420.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            title,
            modifier = Modifier.padding(horizontal = Dimens.screenPadding, vertical = Dimens.itemSpacing),
            color = Color.White,
            style = TextStyles.sectionTitle
        )
        // An option is marked selected when its id equals selectedId. A null selectedId matches
        // only an option whose id is also null.
        for (option in options) {
            // A click reports the option before calling onDismiss, so the caller receives the
            // selection before the sheet closes.
            OptionRow(
                label = option.label,
                selected = option.id == selectedId,
                description = option.description,
                onClick = {
                    onSelect(option)
                    onDismiss()
                }
            )
        }
    }
}

/**
 * Chooses between a full-screen spinner, a full-screen error and the actor content. The first two
 * apply only when no actor has loaded and screen.slug is null or blank. In every other case the
 * content is drawn from the actor argument, and loading and error are passed down so the content
 * can show them itself.
 */
@Composable
internal fun ActorScreenBody(
    screen: ActorDetailScreen,
    navigator: Navigator,
    viewModel: ActorViewModel,
    actor: ActorDto,
    uiState: State<ActorState>,
) {
    // A spinner is only shown while loading when there is nothing to preview yet.
    if (uiState.value.loading && uiState.value.actor == null && screen.slug.isNullOrBlank()) {
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
        }
        return
    }
    // This uses the same gate as the spinner. With a non-blank slug, an error does not replace the
    // screen; it reaches ActorContent through showError and message instead. The non-null
    // assertion holds because error was just checked.
    if (uiState.value.error != null && uiState.value.actor == null && screen.slug.isNullOrBlank()) {
        ActorError(
            message = uiState.value.error!!,
            onBack = { navigator.popBackStack() },
            onRetry = { viewModel.load(screen) }
        )
        return
    }
    val shareAction = rememberShareAction()
    // showError is true only when no actor is loaded but an error exists. Past the early returns,
    // that means the slug was non-blank, so the actor shown comes only from the actor parameter.
    ActorContent(
        actor = actor,
        movies = uiState.value.movies,
        showError = uiState.value.actor == null && uiState.value.error != null,
        onBack = { navigator.popBackStack() },
        onMovieClick = { slug -> navigator.openMovie(slug) },
        onShare = DispatchLambda(actor, 3, shareAction),
        loading = uiState.value.loading,
        message = uiState.value.error,
    )
}

/**
 * Picks one view from the current DetailState: a spinner while loading with no movie, an error
 * with retry when there is no movie, or the movie content with its two dialogs. A state with no
 * movie, no loading and no error draws nothing.
 */
@Composable
internal fun MovieDetailBody(
    viewModel: DetailViewModel,
    args: DetailArgs,
    navigator: Navigator,
    uiState: State<DetailState>,
    downloadDialog: MutableState<Pair<String?, String?>?>,
) {
    val data = uiState.value
    when {
        // The order of these checks matters. Loading is tested before error, so a state that is
        // both loading and failed, with no movie, shows the spinner.
        data.loading && data.movie == null -> DetailLoading()

        data.error != null && data.movie == null -> DetailError(
            message = data.error!!,
            onRetry = { viewModel.load(args) }
        )

        data.movie != null -> {
            // Every callback below captures this local value, so episode, download and player
            // actions all refer to the movie from this snapshot.
            val movieDetail = data.movie!!
            MovieDetailContent(
                movie = movieDetail,
                state = data,
                onBack = { navigator.popBackStack() },
                onClickEpisode = { episodeSlug -> navigator.openPlayer(movieDetail, episodeSlug) },
                onClickActor = { actorSlug -> navigator.openActor(actorSlug) },
                onClickRelated = { relatedSlug -> navigator.openMovie(relatedSlug) },
                onToggleBookmark = viewModel::toggleBookmark,
                onDownload = { downloadDialog.value = movieDetail.slug to movieDetail.name },
                onRate = viewModel::openRatingDialog,
                onSelectTab = viewModel::selectTab,
                onLikeComment = viewModel::toggleCommentLike,
                onLoadReplies = viewModel::toggleReplies,
                onSubmitComment = viewModel::submitComment,
                onClearCommentError = viewModel::clearCommentError,
                onReportComment = viewModel::reportComment,
                onClickGenre = { genreSlug -> navigator.openGenre(genreSlug) }
            )
            // The rating dialog is driven by view-model state: openRatingDialog opens it,
            // closeRatingDialog and rate handle its exits, and userRating sets the starting stars.
            if (data.ratingDialogOpen) {
                RatingDialog(
                    initialStars = data.userRating,
                    onDismiss = viewModel::closeRatingDialog,
                    onSubmit = viewModel::rate
                )
            }
            // The download dialog instead lives in caller-owned state and stays open until its
            // onDismiss sets that state to null. Because it is drawn only inside the movie branch,
            // it disappears whenever the state has no movie.
            val download = downloadDialog.value
            if (download != null) {
                DownloadContent(
                    movieSlug = download.first,
                    movieName = download.second,
                    onDismiss = { downloadDialog.value = null },
                    onClearMessage = null
                )
            }
        }

        else -> Unit
    }
}
