package app.movie

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.detail.DetailLoadAction
import app.detail.DetailViewModel
import app.filter.MovieCardModel
import app.navigation.openMovieDetail
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.valberen.mobile.screens.detail.DetailError
import com.valberen.mobile.screens.detail.DetailLoading
import com.valberen.mobile.screens.detail.MovieDetailContent
import com.valberen.mobile.navigation.openPlayer

/** The detail screen of the movie [slug]. */
data class DetailTab(val slug: String) : Screen {
    override val key: ScreenKey get() = "movie:$slug"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = koinScreenModel<DetailViewModel>()
        val state by viewModel.state.collectAsState()
        LaunchedEffect(slug) { DetailLoadAction(viewModel, slug, null).invoke(this) }
        val movie = state.movie
        when {
            movie != null -> MovieDetailContent(
                movie = movie,
                state = state,
                onBack = { navigator.pop() },
                onClickEpisode = { navigator.openPlayer(movie, it) },
                onClickActor = {},
                onClickRelated = { openMovieDetail(navigator, it) },
                onToggleBookmark = {},
                onDownload = {},
                onRate = {},
                onSelectTab = {},
                onLikeComment = viewModel::toggleCommentLike,
                onLoadReplies = {},
                onSubmitComment = {},
                onClearCommentError = {},
                onReportComment = { _, _, _ -> },
                onClickGenre = { navigator.push(MovieCardModel(category = it)) },
            )
            state.error != null -> DetailError(state.error!!) { navigator.replace(DetailTab(slug)) }
            else -> DetailLoading()
        }
    }
}
