/*
 * Runs one of many small callback bodies, chosen by an integer kind, using two untyped captured
 * values that each branch casts to the types it needs. The branches fall into groups: building a
 * multipart avatar part, driving player state (volume, speed, remaining time, subtitle background,
 * fullscreen, episode index), filling lazy list and grid builders for genre rows, detail chips,
 * episode and paging lists, and handling notification taps by marking them read and navigating.
 * The fullscreen branch returns a FullscreenEffectResult, and every other branch returns Unit.
 * Shared state is changed only through the cells, the view model state, the preferences store and
 * the navigator passed in.
 */
package app.api

import android.content.Context
import android.content.pm.ActivityInfo
import android.support.v4.media.session.b_2
import android.view.WindowInsetsController
import androidx.media3.exoplayer.ExoPlayer
import callbacks.ActionCallback
import callbacks.ValueCallback
import com.valberen.mobile.api.dto.EpisodeDto
import com.valberen.mobile.api.dto.MovieDetailDto
import com.valberen.mobile.api.dto.NotificationDto
import compat.ControllerImpl
import composable.TrackedLambda
import content.ItemContentType
import detail.DetailComposables
import detail.DetailKeys
import detail.ListItemContent
import detail.MovieRoute
import detail.PagingKeyAdapter
import detail.RatingChip
import detail.YearChip
import entries.EntryList
import genres.AllGenresItem
import genres.GenreRowState
import genres.genres
import geometry.PackedOffset
import gridcontent.GridContentType
import insets.InsetsController
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.HeaderValueParam
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.auth.HeaderValueEncoding
import io.ktor.http.auth.HttpAuthHeader
import keyboard.KeyboardHost
import keys.KeySelector
import layout.SizedNode
import lazygrid.GridItemsBuilder
import lazygrid.KeyAdapter
import lazylist.IndexedContentType
import lazylist.ListItemsBuilder
import listing.ListingComposables
import listing.ListingState
import listing.loadingMore
import androidx.media3.common.PlaybackParameters
import navigation.Navigator
import navigation.navigate
import notifications.AnnouncementRoute
import notifications.MarkReadTask
import app.notifications.NotificationsState
import app.notifications.NotificationsViewModel
import options.DisplayOption
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.mp.KoinPlatform
import app.player.PlayerScreen
import player.FullscreenEffectResult
import player.LabelItem
import app.player.ui.PlayerOverlay
import app.player.ui.findActivity
import geometry.packedValue
import geometry.xOf
import layout.packedSize
import navigation.navigate
import state.setFloat
import state.setInt
import state.setLong
import player.RowItemContent
import app.player.ui.SubtitleSettings
import state.FloatCell
import state.IntCell
import state.LongCell
import state.ReadableValue
import state.ValueCell
import tasks.Launcher

/**
 * The meaning of first and second depends entirely on kind, and each branch casts them without
 * checks. Pairing a kind with values of the wrong type throws ClassCastException when invoke runs.
 * A kind with no branch, such as 6, 13 or 16, does nothing and returns Unit.
 */
class DelegatingLambda(val first: Any?, val kind: Int, val second: Any?) : ValueCallback {

    // Each kind is a separate callback body sharing this class.
    override fun invoke(value: Any?): Any? {
        // This is a shared empty fallback for movies whose episodes list is null. It lets the
        // filter and any() calls below run on an empty list, so no null check is needed.
        val allEpisodes: List<EpisodeDto> = emptyList()
        return when (this.kind) {
            0 -> {
                val form = value as FormBuilder
                val headers = Headers.build {
                    append(HttpHeaders.ContentType, "image/jpeg")
                    // The filename is built from second, which must be a String. It is wrapped in
                    // quotes as given, so the part's Content-Disposition carries exactly that
                    // name.
                    append(HttpHeaders.ContentDisposition, "filename=\"" + (second as String) + "\"")
                }
                // The form part is named "avatar", and its body is the raw bytes from first. The
                // headers built above give the part its JPEG content type.
                form.append("avatar", first as ByteArray, headers)
                Unit
            }

            1 -> {
                // The x of the pointer offset is divided by the node width, which is the upper 32
                // bits of packedSize, and the result is clamped to 0..1. For example, x 150 on a
                // 300-wide node gives 0.5. A drag to x -20 gives 0, and a drag past the right edge
                // gives 1.
                val volume: Float = (
                    PackedOffset.xOf((value as PackedOffset).packedValue) /
                        ((first as SizedNode).packedSize shr 32).toInt()
                    ).coerceIn(0.0f, 1.0f)
                (second as ValueCell).value = volume
                Unit
            }

            2 -> {
                // The UI cell is updated before the player, so the shown speed changes even if
                // applying the parameters to the player fails.
                val speed = value as Float
                (second as FloatCell).setFloat(speed)
                val parameters = PlaybackParameters(speed)
                (first as ExoPlayer).setPlaybackParameters(parameters)
                Unit
            }

            3 -> {
                var position: Long = value as Long
                // A value of -1 means "show remaining time" instead of a fixed position. In that
                // case the branch swaps in duration minus current position.
                if (position == -1L) {
                    val player = first as ExoPlayer
                    // For example, a duration of 120000 and a position of 90000 store 30000. If
                    // the duration is unknown, ExoPlayer reports a negative value, so the result
                    // is clamped to 0.
                    position = (player.duration - player.currentPosition).coerceAtLeast(0L)
                }
                (second as LongCell).setLong(position)
                Unit
            }

            4 -> {
                val color = value as Int
                (second as IntCell).setInt(color)
                val store = (first as SubtitleSettings).store
                val editor = store.preferences.edit().putInt("subtitle_bg_argb", color)
                // commit() writes the key synchronously and blocks the caller, while apply()
                // writes it in the background. The store's flag picks between them.
                if (store.commitImmediately) {
                    editor.commit()
                } else {
                    editor.apply()
                }
                Unit
            }

            5 -> {
                val activity = (first as Context).findActivity()
                val window = activity?.window
                // The orientation is read before landscape is forced below, so the returned result
                // holds the value from before this effect ran. If no activity is found, it stays
                // null.
                val requestedOrientation = activity?.requestedOrientation
                var insetsController: InsetsController? = null
                if (window != null) {
                    insetsController = InsetsController(window, window.decorView)
                }

                // The sensor-landscape orientation allows both landscape directions, following the
                // device rotation.
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                if (insetsController != null) {
                    val controller = insetsController.impl as ControllerImpl
                    // The controller type decides how bars are hidden. Variant 0 walks flag bits
                    // by hand, and any other variant passes mask 7 to the platform
                    // WindowInsetsController.
                    controller.prepareSystemBars()
                    when (controller.variant) {
                        0 -> {
                            var i = 1
                            val capacity = 256

                            // The loop walks each single bit from 1 up to 256 by shifting left.
                            // Bit 1 adds system UI flag 4, and bit 2 adds flag 2.
                            while (i <= capacity) {
                                if ((7 and i) != 0) {
                                    if (i != 1) {
                                        if (i != 2) {
                                            if (i == 8) {
                                                val keyboardController =
                                                    (controller.target as KeyboardHost).controller as InsetsController
                                                keyboardController.hideKeyboard()
                                            }
                                        } else {
                                            controller.addSystemUiFlag(2)
                                        }
                                    } else {
                                        controller.addSystemUiFlag(4)
                                    }
                                }

                                i = i shl 1
                            }
                        }

                        else -> (controller.target as WindowInsetsController).hide(7)
                    }
                }
                // The result bundles the player, the activity, the earlier orientation and the
                // insets controller, so that its holder has everything needed to undo this effect.
                FullscreenEffectResult(second as ExoPlayer, activity, requestedOrientation, insetsController)
            }

            7 -> {
                val scope = value as ListItemsBuilder
                val genreState = first as GenreRowState
                val onSelect = second as ValueCallback
                val allItem = AllGenresItem(genreState, onSelect, 1)
                // The fixed "All genres" item always comes first under the key "genre_all", ahead
                // of the one-per-genre items added below.
                ListItemsBuilder.addItem(scope, "genre_all", TrackedLambda(true, -2108271598, allItem), 2)
                val genres = genreState.genres

                val keys = KeySelector(26)
                val size = genres.size
                // The keys and content types come from the same genres list that gives the count,
                // so item n's key and type match genre n.
                val keyAdapter = KeyAdapter(keys, 21, genres)
                val contentType = ItemContentType(1, genres)
                val itemContent = RowItemContent(genres, genreState, onSelect, 2)

                scope.addItems(size, keyAdapter, contentType, TrackedLambda(true, -632812321, itemContent))

                Unit
            }

            8 -> {
                val current = value as EpisodeDto?
                val movie = second as MovieDetailDto
                val episodes = movie.episodes ?: allEpisodes
                // Only episodes with at least one usable source can be played.
                val playable = episodes.filter { episode ->
                    val sources = episode.sources
                    sources != null && sources.any { source -> !source.url.isNullOrBlank() }
                }
                // If no episode has a non-blank source URL, nothing navigates and the tap is
                // silently ignored.
                if (!playable.isEmpty()) {
                    // An episode matches only when both its slug and its name are equal. If the
                    // tapped episode was filtered out or not found, playback starts at index 0 of
                    // the playable list.
                    val startIndex = if (current != null) {
                        playable.indexOfFirst { it.slug == current.slug && it.name == current.name }
                            .takeIf { it >= 0 } ?: 0
                    } else {
                        0
                    }

                    // The first non-blank title among title, originalTitle and englishName is
                    // used. If all three are null or blank, a fixed fallback string is used.
                    val title = listOfNotNull(movie.title, movie.originalTitle, movie.englishName)
                        .firstOrNull { !it.isBlank() } ?: "Đang phát"

                    // The playable list is copied into a new ArrayList, so the player screen does
                    // not share the filtered list.
                    val queue = PlayerScreen(ArrayList(playable), startIndex, title, movie.tmdbId, movie.imdbId, movieId = movie.id)
                    (first as Navigator).navigate(queue)
                }

                Unit
            }

            9 -> {
                val ep = value as EpisodeDto
                (second as ValueCell).value = false
                (first as ValueCallback).invoke(ep)
                Unit
            }

            10 -> {
                val scope = value as ListItemsBuilder
                // A new DetailKeys(0) is created on every call, and the keys and content types
                // come from the same EntryList that gives the count.
                val keys = DetailKeys(0)
                val entries = first as EntryList
                val count = entries.itemCount()
                val keyAdapter = KeyAdapter(keys, 29, entries)
                val contentType = IndexedContentType(23, entries)
                val onSelect = second as ValueCallback
                val itemContent = ListItemContent(entries, 0, onSelect)
                scope.addItems(count, keyAdapter, contentType, TrackedLambda(true, -632812321, itemContent))
                Unit
            }

            11 -> {
                val scope = value as ListItemsBuilder
                val movie = first as MovieDetailDto

                // The rating chip is added only for a rating above zero, so a null rating or a
                // rating of 0 adds nothing. Each chip below is likewise optional, and the order of
                // the added items follows the order of these blocks.
                movie.rating?.takeIf { it.toDouble() > 0.0 }?.let { rating ->
                    val onClick = second as ActionCallback
                    val chip = RatingChip(rating.toDouble(), onClick)
                    ListItemsBuilder.addItem(scope, null, TrackedLambda(true, -87954130, chip), 3)
                }

                movie.year?.let { year ->
                    val chip = YearChip(year.toInt())
                    ListItemsBuilder.addItem(scope, null, TrackedLambda(true, -1900802929, chip), 3)
                }

                movie.quality?.takeIf { !it.isBlank() }?.let { quality ->
                    val chip = LabelItem(quality, 2)
                    ListItemsBuilder.addItem(scope, null, TrackedLambda(true, -1838060890, chip), 3)
                }

                movie.language?.takeIf { !it.isBlank() }?.let { language ->
                    val chip = LabelItem(language, 3)
                    ListItemsBuilder.addItem(scope, null, TrackedLambda(true, 1753043431, chip), 3)
                }

                val episodes = movie.episodes ?: allEpisodes
                // The subtitles badge appears if at least one episode has a non-empty subtitles
                // list. A null episodes list falls back to the empty list, so it shows no badge.
                if (episodes.any { !it.subtitles.isNullOrEmpty() }) {
                    ListItemsBuilder.addItem(scope, null, DetailComposables.subtitlesBadge, 3)
                }

                Unit
            }

            12 -> {
                val scope = value as ListItemsBuilder
                val listing: ReadableValue = first as ValueCell
                val items = (listing.value as ListingState).items
                val keys = DetailKeys(3)
                val size = items.size
                val keyAdapter = PagingKeyAdapter(keys, 5, items)
                val contentType = ItemContentType(5, items)
                val itemContent = ListItemContent(items, 1, second as Navigator)

                scope.addItems(size, keyAdapter, contentType, TrackedLambda(true, -632812321, itemContent))

                // The loading footer is shown only while more pages are loading and some items are
                // already present. On the first load, with an empty list, no footer is added.
                if ((listing.value as ListingState).loadingMore && !(listing.value as ListingState).items.isEmpty()) {
                    ListItemsBuilder.addItem(scope, null, ListingComposables.loadingFooter, 3)
                }

                Unit
            }

            14 -> {
                val n = value as NotificationDto
                val id = n.id
                if (id != null) {
                    val viewModel = second as NotificationsViewModel
                    val state = viewModel.state
                    // A notification is marked read only if it is present in the current state and
                    // still unread. A null id or an unknown id skips straight to navigation.
                    val existing = state.value.items.firstOrNull { it.id == id }

                    if (existing != null && !existing.isRead) {
                        // Retry until the read flag and unread count are swapped in atomically.
                        while (true) {
                            val current = state.value
                            val updated = current.items.map {
                                if (it.id == id) it.markAsRead() else it
                            }
                            // The unread count is clamped at zero, so a count of 0 stays 0 instead
                            // of becoming -1.
                            val unread = current.unreadCount - 1
                            val next = NotificationsState.copyWith(
                                current,
                                false,
                                false,
                                updated,
                                if (unread < 0) 0 else unread,
                                null,
                                19
                            )
                            // The state is swapped only if no other writer changed it since it was
                            // read. Otherwise the loop rebuilds the update from the fresh value,
                            // which keeps the read flag and the unread count in step.
                            if (state.compareAndSet(current, next)) {
                                break
                            }
                        }

                        // The server-side mark-read task is launched only after the local state
                        // has changed, so the UI updates without waiting for the request.
                        Launcher.launch(b_2.H(viewModel), null, null, MarkReadTask(viewModel, id, null), 3)
                    }
                }

                val navigator = first as Navigator
                val link = n.link
                // An announcement needs an id from its link. A link such as
                // "/announcements/abc?x=1" gives "abc", and no match means no navigation.
                if (n.type == "announcement") {
                    var announcementId: String? = null
                    if (link != null && !link.isBlank()) {
                        announcementId = Regex("/announcements/([^/?]+)").find(link)?.groupValues?.get(1)
                    }

                    if (announcementId != null) {
                        navigator.navigate(AnnouncementRoute(announcementId))
                    }
                } else {
                    // The slug from the notification data is the default. A link matching
                    // "/movie/" or "/movies/" overrides it, so "/movies/foo-bar?ref=n" gives
                    // "foo-bar".
                    var slug: String? = n.data?.movieId?.slug
                    if (link != null && !link.isBlank()) {
                        val fromLink = Regex("/movies?/([^/?]+)").find(link)?.groupValues?.get(1)
                        if (fromLink != null) {
                            slug = fromLink
                        }
                    }

                    // A missing or blank slug leaves the user on the current screen.
                    if (slug != null && !slug.isBlank()) {
                        navigator.navigate(MovieRoute(slug))
                    }
                }

                Unit
            }

            15 -> {
                val idx = value as Int
                // An index outside the episode list is ignored and leaves the cell unchanged. For
                // example, with 3 episodes, index 3 or -1 does nothing.
                if (idx >= 0 && idx < (first as PlayerScreen).episodes.size) {
                    (second as IntCell).setInt(idx)
                }

                Unit
            }

            17 -> {
                val scope = value as GridItemsBuilder
                val keys = DetailKeys(18)
                val items = first as ArrayList<*>
                val size = items.size
                val keyAdapter = PagingKeyAdapter(keys, 21, items)
                val contentType = GridContentType(4, items)
                val itemContent = ListItemContent(items, 2, second as ValueCallback)

                // This branch fills a grid builder rather than a list. Keys and content types come
                // from the same captured list that gives the count.
                scope.addItems(size, keyAdapter, contentType, TrackedLambda(true, 699646206, itemContent))
                Unit
            }

            18 -> {
                val scope = value as ListItemsBuilder
                // One row is added per DisplayOption value, in declaration order. The currently
                // selected option is passed to each row.
                val options = DisplayOption.values().toList()
                val size = options.size
                val contentType = ItemContentType(19, options)
                val selected = first as DisplayOption
                val itemContent = RowItemContent(options, selected, second as ValueCallback, 3)
                // No key adapter is passed, so these rows have no explicit keys.
                scope.addItems(size, null, contentType, TrackedLambda(true, -632812321, itemContent))
                Unit
            }

            else -> Unit
        }
    }
}
