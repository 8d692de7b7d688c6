/*
 * DispatchLambda is one function object that runs one of many small UI actions, chosen by an
 * integer selector and fed by two untyped captured values. Each branch casts those captures to the
 * types it expects. A selector paired with captures of other types therefore fails with a
 * ClassCastException only when invoke runs. Branches call callbacks, write Compose state, launch
 * loads on view models, or compute a value: a Boolean for the scroll-end checks, a list or a
 * string. The three fields are set once in the constructor, and invoke keeps no other state.
 */
package app.player.ui

import android.support.v4.media.session.b_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler
import app.actor.ActorDetailScreen
import app.actor.ActorLoadAction
import app.actor.ActorViewModel
import app.auth.screen.ForgotPasswordScreenModel
import app.auth.screen.ForgotPasswordState
import app.auth.screen.AuthViewModel
import app.auth.screen.AuthState
import app.detail.DetailLoadAction
import app.detail.DetailOption
import app.detail.DetailTab
import app.detail.DetailViewModel
import app.history.ui.ClearRemoteHistory
import app.history.ui.WatchHistoryState
import app.history.ui.WatchHistoryViewModel
import app.movie.MovieDetailScreen
import app.notifications.AnnouncementDetailScreen
import app.notifications.AnnouncementDetailScreenModel
import app.notifications.NotificationsScreen
import app.notifications.LoadAnnouncementCoroutine
import app.player.PlayerScreen
import app.screens.BrowseState
import com.valberen.mobile.api.dto.ActorDto
import com.valberen.mobile.api.dto.EpisodeDto
import com.valberen.mobile.api.dto.MovieDetailDto
import com.valberen.mobile.api.dto.WatchHistoryDto
import home.HomeSections
import home.HomeViewModel
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.websocket.WebSocketExtensionFactory
import io.ktor.websocket.WebSocketExtensionsConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import org.koin.core.instance.ResolutionContext
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory

// Shared body for many small lambdas; the selector picks which one runs.
class DispatchLambda : () -> Any? {
    /**
     * Picks which branch invoke runs.
     */
    val selector: Int
    val secondCapture: Any?
    val firstCapture: Any?

    constructor(secondCapture: Any?, selector: Int, firstCapture: Any?) {
        // The constructor takes its arguments in the order second capture, selector, first
        // capture, which differs from the field order, so call sites must follow this order.
        this.selector = selector
        this.secondCapture = secondCapture
        this.firstCapture = firstCapture
    }

    /**
     * The result is Unit for plain actions, a Boolean for selectors 6 and 16, a List for 1 and a
     * String for 25, so callers cast it according to the selector they built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                // Only the option's value is passed to the callback, not the option itself.
                val value = (firstCapture as SettingOption).value
                val onSelect = secondCapture as (Any?) -> Any?
                onSelect.invoke(value)
                return Unit
            }
            1 -> {
                // The second capture's elements come first in the new list, for example [a] with
                // [b, c] gives [a, b, c].
                val result = (secondCapture as List<*>) + (firstCapture as List<*>)
                return result
            }
            2 -> {
                val slug = (firstCapture as ActorDetailScreen).slug
                val viewModel = secondCapture as ActorViewModel
                b_2.H(viewModel).launch(block = ActorLoadAction(viewModel, slug, null))
                return Unit
            }
            3 -> {
                val actor: ActorDto = secondCapture as ActorDto
                val title: String
                val name: String? = actor.name
                // A null or blank name falls back to the fixed label, so the title is never empty.
                title = if (name != null) {
                    (if (name.isBlank()) null else name)
                        ?: "Diễn viên"
                } else {
                    "Diễn viên"
                }
                // Without a slug the link falls back to the bare site address, and the callback
                // receives the combined "title - link" text plus the title alone.
                val link: String = actor.slug?.let { slug -> "https://cinemahub.example/actor/$slug" } ?: "https://cinemahub.example"
                (firstCapture as (Any?, Any?) -> Any?).invoke(title + " - " + link, title)
                return Unit
            }
            4 -> {
                val screenModel = secondCapture as ForgotPasswordScreenModel
                val freshState = ForgotPasswordState()
                // The form state is reset to a fresh default before b is called on the captured
                // r3.a_2.
                screenModel.state.value = freshState
                val navigator = firstCapture as r3.a_2
                navigator.b()
                return Unit
            }
            5 -> {
                // The current visibility is read from the captured Compose state, then the inverse
                // is sent to the view model.
                val state: AuthState = (firstCapture as MutableState<*>).value as AuthState
                val visible = !state.passwordVisible
                val screenModel = secondCapture as AuthViewModel
                screenModel.setPasswordVisible(visible)
                return Unit
            }
            6 -> {
                // True when the grid is scrolled close to the end and more items can be loaded.
                val gridState = secondCapture as LazyGridState
                val lastVisible = gridState.layoutInfo.visibleItemsInfo.lastOrNull()
                val lastIndex: Int = if (lastVisible != null) lastVisible.index else 0
                var reachedEnd = false
                val browseState: MutableState<*> = firstCapture as MutableState<*>
                var size: Int = (browseState.value as BrowseState).movies.size
                // The check passes only while more pages exist, none are loading and at least one
                // movie is loaded. With 20 movies the threshold is 14, so a last visible index of
                // 14 gives true. With 6 or fewer movies the threshold is 0 or below, so it is true
                // even when nothing is visible, because lastIndex then defaults to 0.
                if ((browseState.value as BrowseState).hasMore && !(browseState.value as BrowseState).loading && size > 0) {
                    size -= 6
                    if (lastIndex >= size) {
                        reachedEnd = true
                    }
                }
                return reachedEnd
            }
            7 -> {
                val slug: String = (firstCapture as MovieDetailScreen).slug
                val viewModel = secondCapture as DetailViewModel
                b_2.H(viewModel).launch(block = DetailLoadAction(viewModel, slug, null))
                return Unit
            }
            8 -> {
                val detail = secondCapture as MovieDetailDto
                // listOfNotNull drops null names, and the first non-blank one wins, so a blank
                // name falls through to the origin name.
                val title = listOfNotNull(
                    detail.name,
                    detail.originName,
                    detail.altName
                ).firstOrNull { !it.isBlank() } ?: "CinemaHub"
                val link: String = detail.slug?.let { slug -> "https://cinemahub.example/phim/$slug" }
                    ?: "https://cinemahub.example"
                val shareInfo: Pair<String, String> = Pair(title, link)
                val shareState = firstCapture as MutableState<Any?>
                shareState.value = shareInfo
                return Unit
            }
            9 -> {
                val onSelect = secondCapture as (Any?) -> Any?
                onSelect.invoke(firstCapture as EpisodeDto)
                return Unit
            }
            10 -> {
                val onSelect = secondCapture as (Any?) -> Any?
                onSelect.invoke(firstCapture as DetailTab)
                return Unit
            }
            11 -> {
                (secondCapture as MutableState<Any?>).value = false
                (firstCapture as MutableState<Any?>).value = true
                return Unit
            }
            12 -> {
                val episodes = (firstCapture as MovieDetailDto).episodes
                val onPlay = secondCapture as (Any?) -> Any?
                onPlay.invoke(episodes?.firstOrNull())
                return Unit
            }
            13 -> {
                val indexState = firstCapture as MutableIntState
                val index: Int = indexState.intValue

                val onSelect = secondCapture as (Any?) -> Any?
                onSelect.invoke(index)

                return Unit
            }
            14 -> {
                val onSelect = secondCapture as (Any?) -> Any?
                onSelect.invoke(firstCapture as DetailOption)
                return Unit
            }
            15 -> {
                val uriHandler = secondCapture as UriHandler
                val url = firstCapture as String
                // Any exception thrown while opening the URI is discarded, so a link that cannot
                // open leaves the UI unchanged.
                runCatching { uriHandler.openUri(url) }
                return Unit
            }
            16 -> {
                // True when the list is scrolled close to the end and more history can be loaded.
                val listState = secondCapture as LazyListState
                val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                val lastIndex: Int = if (lastVisible != null) lastVisible.index else 0

                var reachedEnd = false
                // Here the threshold comes from the list's laid-out item count, not from the
                // state's data. With 10 items it is 7, so index 7 qualifies if more history exists
                // and nothing is loading. An empty list never qualifies.
                var total: Int = listState.layoutInfo.totalItemsCount
                if (total > 0) {
                    total -= 3
                    if (lastIndex >= total) {
                        val historyState = firstCapture as MutableState<*>
                        if ((historyState.value as WatchHistoryState).hasMore && !(historyState.value as WatchHistoryState).loading) {
                            reachedEnd = true
                        }
                    }
                }
                return reachedEnd
            }
            17 -> {
                val viewModel: WatchHistoryViewModel = secondCapture as WatchHistoryViewModel
                // Local history is cleared at once, the remote clear is launched, and the dialog
                // is hidden without waiting for the remote result.
                viewModel.localHistory.clearAll()
                b_2.H(viewModel).launch(block = ClearRemoteHistory(viewModel, null))
                val dialogVisible = firstCapture as MutableState<Any?>
                dialogVisible.value = false
                return Unit
            }

            20 -> {
                val screen = NotificationsScreen()
                val navigator = secondCapture as r3.a_2
                navigator.c(screen)
                (firstCapture as HomeViewModel).markAnnouncementsRead()
                return Unit
            }
            21 -> {
                val screen = HomeSections.screenFor(firstCapture as String)
                (secondCapture as r3.a_2).c(screen)
                return Unit
            }

            22 -> {
                val slug = (firstCapture as AnnouncementDetailScreen).slug
                val screenModel = secondCapture as AnnouncementDetailScreenModel
                // A blank slug skips the load entirely.
                if (!slug.isBlank()) {
                    b_2.H(screenModel).launch(block = LoadAnnouncementCoroutine(screenModel, slug, null))
                }
                return Unit
            }

            23 -> {
                val dialogVisible = firstCapture as MutableState<Any?>
                // The dialog is hidden before the confirm callback runs.
                dialogVisible.value = false
                val onConfirm = secondCapture as () -> Any?
                onConfirm.invoke()
                return Unit
            }
            24 -> {
                val indexState = firstCapture as MutableIntState
                // The index advances only while it is below the last episode index. With 5
                // episodes, 3 becomes 4 and 4 stays 4. With no episodes the bound is -1, so
                // nothing changes.
                if (indexState.intValue < (secondCapture as PlayerScreen).episodes.size - 1) {
                    indexState.intValue = indexState.intValue + 1
                }
                return Unit
            }
            25 -> {
                val screen: PlayerScreen = secondCapture as PlayerScreen
                val history: WatchHistoryDto = firstCapture as WatchHistoryDto
                // For example movie 42, episode 3, time 120 and progress 35 give "Resume[backend]:
                // movie=42 ep=3 @ 120s (35%)".
                return "Resume[backend]: movie=" + screen.movieId +
                    " ep=" + history.episodeNumber +
                    " @ " + history.currentTime +
                    "s (" + history.progress + "%)"
            }
            else -> return Unit
        }
    }
}
