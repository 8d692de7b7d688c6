/*
 * Plays a list of episodes full screen. It gets its services through Koin and keeps the current
 * episode index as Compose state, and it mounts PlayerOverlay only after a resume position has
 * been loaded for that episode. Each progress tick from the overlay records the latest position
 * and duration and passes them to syncWatchProgress, whose return value becomes the
 * lastSavedPositionMs for the next tick. A dispose hook hands the last recorded position to
 * saveWatchProgress. Changing episodeIdx resets the per-episode state and reruns the load, so the
 * overlay is hidden until isReady becomes true again.
 */
package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.api.ApiService
import app.auth.TokenStorage
import app.player.ui.PlayerOverlay
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.valberen.mobile.api.dto.EpisodeDto
import com.valberen.mobile.api.dto.SubtitleDto
import com.valberen.mobile.auth.LocalWatchHistoryStore
import org.koin.compose.koinInject

/**
 * Full-screen player for a list of episodes.
 * The player is shown once the resume position of the current episode has been loaded.
 */
data class PlayerScreen(
    val episodes: ArrayList<EpisodeDto>,
    val initialEpisodeIndex: Int,
    val movieTitle: String,
    val tmdbId: Long? = null,
    val imdbId: String? = null,
    val initialSourceIndex: Int = 0,
    val movieId: String? = null,
) : Screen {
    /**
     * Combines the first episode's slug, or the title if the list is empty, with the starting
     * index. For example, slug ep-1 and index 2 give player:ep-1:2.
     */
    override val key: String
        get() = "player:${episodes.firstOrNull()?.slug ?: movieTitle}:$initialEpisodeIndex"

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val api = koinInject<ApiService>()
        val tokenStorage = koinInject<TokenStorage>()
        val historyStore = koinInject<LocalWatchHistoryStore>()
        val scope = rememberCoroutineScope()

        var episodeIdx by remember {
            // The upper bound is raised to at least 0 so an empty list gives the range 0..0, where
            // coerceIn would otherwise throw on -1. With 3 episodes, a starting index of 5 becomes
            // 2.
            mutableIntStateOf(initialEpisodeIndex.coerceIn(0, (episodes.size - 1).coerceAtLeast(0)))
        }
        // getOrNull returns null when the list is empty, so every later use goes through safe
        // calls.
        val currentEpisode = remember(episodeIdx) { episodes.getOrNull(episodeIdx) }

        // Position to resume the current episode from, and whether it has been loaded yet.
        var resumePositionMs by remember(movieId, episodeIdx) { mutableLongStateOf(0L) }
        var isReady by remember(movieId, episodeIdx) { mutableStateOf(false) }
        // Keyed only on movieId, so the last saved position carries over between episodes of the
        // same movie.
        var lastSavedPositionMs by remember(movieId) { mutableLongStateOf(0L) }
        // These two have no key and keep their values across episode switches. They are the values
        // the dispose hook saves.
        var lastPositionMs by remember { mutableLongStateOf(0L) }
        var lastDurationMs by remember { mutableLongStateOf(0L) }

        // Reruns whenever the movie or index changes, and sets isReady only after the load
        // returns.
        LaunchedEffect(movieId, episodeIdx) {
            resumePositionMs = loadResumePosition(
                api = api,
                tokenStorage = tokenStorage,
                historyStore = historyStore,
                movieId = movieId,
                episode = currentEpisode,
            )
            isReady = true
        }

        val episodeNumber = currentEpisode?.episodeNumber

        // Saves the last known progress when the screen leaves the composition.
        DisposableEffect(movieId, episodeNumber) {
            // onDispose also runs when movieId or episodeNumber changes, not only when the screen
            // leaves. It then saves whatever lastPositionMs held at that moment.
            onDispose {
                saveWatchProgress(
                    scope = scope,
                    api = api,
                    tokenStorage = tokenStorage,
                    historyStore = historyStore,
                    movieId = movieId,
                    episodeNumber = episodeNumber,
                    positionMs = lastPositionMs,
                    durationMs = lastDurationMs,
                )
            }
        }

        // Drops sources whose URL is null or blank, so the overlay only receives entries it can
        // try to play.
        val sources = remember(episodeIdx) {
            (currentEpisode?.sources ?: emptyList())
                .filter { !it.url.isNullOrBlank() }
        }
        // Each subtitle string is wrapped as a SubtitleDto that has only its url set.
        val subtitleSources = remember(episodeIdx) { currentEpisode?.subtitles?.map { SubtitleDto(url = it) } ?: emptyList() }

        // The episode number is appended only when there is more than one episode and that number
        // is known. Otherwise the bare movie title is shown.
        val episodeLabel = if (episodes.size > 1 && currentEpisode?.episodeNumber != null) {
            "$movieTitle · Tập ${currentEpisode.episodeNumber}"
        } else {
            movieTitle
        }

        Box(
            modifier = Modifier.fillMaxSize().background(Color.Black),
        ) {
            // While the resume position is loading, only the black background is drawn.
            if (isReady) {
                // The previous, next and select callbacks check bounds before changing episodeIdx,
                // and a change there triggers a new load. onProgress sends the episodeNumber
                // captured in this composition.
                PlayerOverlay(
                    sources = sources,
                    subtitles = subtitleSources,
                    title = episodeLabel,
                    tmdbId = tmdbId,
                    imdbId = imdbId,
                    season = currentEpisode?.season,
                    episode = currentEpisode?.episodeNumber,
                    selectedServerIndex = initialSourceIndex,
                    hasPrevious = episodeIdx > 0,
                    hasNext = episodeIdx < episodes.size - 1,
                    onPrevious = {
                        if (episodeIdx > 0) episodeIdx--
                    },
                    onNext = {
                        if (episodeIdx < episodes.size - 1) episodeIdx++
                    },
                    episodes = episodes,
                    selectedEpisodeIndex = episodeIdx,
                    onEpisodeSelected = { idx ->
                        if (idx in episodes.indices) episodeIdx = idx
                    },
                    initialPositionMs = resumePositionMs,
                    onProgress = { positionMs, durationMs ->
                        lastPositionMs = positionMs
                        lastDurationMs = durationMs
                        lastSavedPositionMs = syncWatchProgress(
                            scope = scope,
                            api = api,
                            tokenStorage = tokenStorage,
                            historyStore = historyStore,
                            movieId = movieId,
                            episodeNumber = episodeNumber,
                            positionMs = positionMs,
                            durationMs = durationMs,
                            lastSavedPositionMs = lastSavedPositionMs,
                        )
                    },
                    modifier = Modifier.fillMaxSize(),
                    onBack = { navigator.pop() },
                )
            }
        }
    }
}
