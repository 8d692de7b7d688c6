/*
 * Hosts a Media3 ExoPlayer inside a Compose screen and builds all of its playback UI: controls,
 * subtitles, audio and server choice, sleep timer and episode list. The player is remembered once,
 * and a Player.Listener copies its events into Compose state. A polling loop reports progress. A
 * keyed LaunchedEffect rebuilds and prepares the MediaItem whenever the chosen source, the source
 * list or the side-loaded subtitle changes. Several OptionSheets write back into that same state,
 * which in turn drives the reload effect or the player's track-selection parameters. Cues are
 * drawn by a Compose Text sized and placed from the persisted SubtitleSettings, not by
 * PlayerView's own subtitle view.
 */
package app.player.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.support.v4.media.session.b_2
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.ui.PlayerView
import app.api.DelegatingLambda
import app.api.SubtitleApi
import app.http.MultiCaseLambda
import com.valberen.mobile.api.WyzieSubtitleDto
import app.episode.ui.EpisodeSelector
import app.player.controls.PlayerControls
import app.ui.OptionSheet
import com.valberen.mobile.api.dto.EpisodeItemDto
import com.valberen.mobile.api.dto.EpisodeSourceDto
import com.valberen.mobile.api.dto.SubtitleDto
import java.util.Locale
import kotlinx.coroutines.delay
import org.koin.compose.koinInject

/**
 * Each value is a multiplier handed straight to setPlaybackSpeed. The 1.0f entry matches the
 * initial playbackSpeed state, so the sheet opens with it marked.
 */
val speedOptions = listOf(
    PlayerOption(0.5f, "0.5×", null),
    PlayerOption(0.75f, "0.75×", null),
    PlayerOption(1.0f, "Bình thường (1×)", null),
    PlayerOption(1.25f, "1.25×", null),
    PlayerOption(1.5f, "1.5×", null),
    PlayerOption(2.0f, "2×", null)
)

// -1 means "until the end of the movie"
val sleepTimerOptions = listOf(
    PlayerOption(0L, "Tắt", null),
    PlayerOption(15 * 60_000L, "15 phút", null),
    PlayerOption(30 * 60_000L, "30 phút", null),
    PlayerOption(45 * 60_000L, "45 phút", null),
    PlayerOption(60 * 60_000L, "1 giờ", null),
    PlayerOption(-1L, "Đến hết phim", null)
)

// Subtitle text size as a fraction of the player height
val subtitleSizeOptions = listOf(
    PlayerOption(0.04f, "Nhỏ", null),
    PlayerOption(0.055f, "Vừa (mặc định)", null),
    PlayerOption(0.075f, "Lớn", null),
    PlayerOption(0.1f, "Rất lớn", null)
)

// Subtitle distance from the bottom as a fraction of the player height
val subtitlePositionOptions = listOf(
    PlayerOption(0.08f, "Thấp (dưới điều khiển)", null),
    PlayerOption(0.15f, "Sát trên thanh thời gian (mặc định)", null),
    PlayerOption(0.28f, "Cao hơn", null),
    PlayerOption(0.42f, "Cao", null),
    PlayerOption(0.55f, "Giữa màn hình", null)
)

/**
 * Each value is a packed ARGB int that is fed into ComposeColor behind the cue text. 0 is fully
 * transparent, and the other two are black at alpha 120 and 200 out of 255.
 */
val subtitleBackgroundOptions = listOf(
    PlayerOption(0, "Không nền", null),
    PlayerOption(Color.argb(120, 0, 0, 0), "Mờ tối", null),
    PlayerOption(Color.argb(200, 0, 0, 0), "Đậm tối", null)
)

/**
 * Each source list gets its own first load, which starts at initialPositionMs. The
 * selectedServerIndex parameter is only read when the source list changes, and it is clamped into
 * range. onProgress receives position and duration in milliseconds about every 500 ms for as long
 * as the composable lives.
 */
@OptIn(UnstableApi::class)
@Composable
fun PlayerOverlay(
    sources: List<EpisodeSourceDto>,
    subtitles: List<SubtitleDto>,
    title: String,
    tmdbId: Long?,
    imdbId: String?,
    season: Int?,
    episode: Int?,
    selectedServerIndex: Int,
    hasPrevious: Boolean,
    hasNext: Boolean,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    episodes: List<EpisodeItemDto>,
    selectedEpisodeIndex: Int,
    onEpisodeSelected: (Int) -> Unit,
    initialPositionMs: Long,
    onProgress: (Long, Long) -> Unit,
    modifier: Modifier,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Both services come from Koin, so they must be registered in the active Koin graph before
    // this composable runs.
    val subtitleApi: SubtitleApi = koinInject()
    val subtitleSettings: SubtitleSettings = koinInject()
    // Built once for the life of this composition and released by the dispose effect below. Every
    // HTTP request carries a fixed Referer header, and redirects may switch between http and
    // https.
    val player = remember {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setDefaultRequestProperties(mapOf("Referer" to "https://player.videasy.net/"))
            .setAllowCrossProtocolRedirects(true)
        val dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
        val mediaSourceFactory = DefaultMediaSourceFactory(context).setDataSourceFactory(dataSourceFactory)
        // The buffer targets are a 50 s minimum and a 120 s maximum. Playback starts after 1.5 s
        // of buffered media, or after 3 s following a rebuffer. Time thresholds win over byte-size
        // limits.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(50_000, 120_000, 1_500, 3_000)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        ExoPlayer.Builder(context)
            .setMediaSourceFactory(mediaSourceFactory)
            .setLoadControl(loadControl)
            .setBandwidthMeter(bandwidthMeter)
            .build()
            .apply {
                // With playWhenReady set, every prepare() in the load effect starts playback
                // without a separate play() call.
                playWhenReady = true
                repeatMode = Player.REPEAT_MODE_OFF
            }
    }
    var isPlaying by remember { mutableStateOf(false) }
    var isBuffering by remember { mutableStateOf(true) }
    var positionMs by remember { mutableLongStateOf(0L) }
    var durationMs by remember { mutableLongStateOf(0L) }
    var controlsVisible by remember { mutableStateOf(true) }
    var isLocked by remember { mutableStateOf(false) }
    var isMuted by remember { mutableStateOf(false) }
    var playbackSpeed by remember { mutableFloatStateOf(1.0f) }
    // The clamp keeps the index valid. For example, index 5 with 3 sources becomes 2, and an empty
    // list gives 0, which the load effect then finds no source for.
    var selectedSourceIndex by remember(sources) {
        mutableIntStateOf(selectedServerIndex.coerceIn(0, (sources.size - 1).coerceAtLeast(0)))
    }
    var showSpeedSheet by remember { mutableStateOf(false) }
    var showSleepSheet by remember { mutableStateOf(false) }
    var showSubtitleSheet by remember { mutableStateOf(false) }
    var showAudioSheet by remember { mutableStateOf(false) }
    var showServerSheet by remember { mutableStateOf(false) }
    var showSubtitleStyleSheet by remember { mutableStateOf(false) }
    var showEpisodePanel by remember { mutableStateOf(false) }
    var autoNext by remember { mutableStateOf(true) }
    // The listener and the ended-state check are created once per player and source list, so they
    // read these holders to see the latest callback and flags.
    val currentHasNext by rememberUpdatedState(hasNext)
    val currentOnNext by rememberUpdatedState(onNext)
    val currentAutoNext by rememberUpdatedState(autoNext)
    // Keyed on sources, so a new server list starts with no failures. The listener reads it
    // through currentFailedSources because it is registered once per player and server list.
    var failedSources by remember(sources) { mutableStateOf(emptySet<Int>()) }
    val currentSources by rememberUpdatedState(sources)
    val currentFailedSources by rememberUpdatedState(failedSources)
    // The three subtitle style values are read from the persisted settings only on first
    // composition. Later edits update both the settings and these states.
    var subtitleSize by remember { mutableFloatStateOf(subtitleSettings.textSize) }
    var subtitlePosition by remember { mutableFloatStateOf(subtitleSettings.bottomOffset) }
    var subtitleBackground by remember { mutableIntStateOf(subtitleSettings.backgroundColor) }
    // Written by onCues and drawn by the Text overlay. A blank value hides the overlay.
    var subtitleText by remember { mutableStateOf("") }
    var showSubtitleSearch by remember { mutableStateOf(false) }
    var isSearchingSubtitles by remember { mutableStateOf(false) }
    var subtitleSearchError by remember { mutableStateOf<String?>(null) }
    // Search hits shown in the online search sheet. Each new search clears the list.
    val searchResults = remember { mutableStateListOf<WyzieSubtitleDto>() }
    // Online subtitles the user picked. They come after the provided subtitles in allSubtitles.
    val onlineSubtitles = remember { mutableStateListOf<SubtitleDto>() }
    // 0 means off, a positive value counts down that many milliseconds, and -1 means stop at the
    // end of the current item.
    var sleepTimerMs by remember { mutableLongStateOf(0L) }
    // Both track lists are cleared and rebuilt on every onTracksChanged, so indices refer to the
    // latest Tracks.groups.
    val textTracks = remember { mutableStateListOf<TrackOption>() }
    val audioTracks = remember { mutableStateListOf<TrackOption>() }
    // Holds the subtitle sheet key in use ("sub_i" or "text_g:t"). Null means off.
    var selectedSubtitleKey by remember { mutableStateOf<String?>(null) }
    var selectedAudioKey by remember { mutableStateOf<String?>(null) }
    // The order is provided subtitles first, then online ones, and "sub_i" keys index this
    // combined list. Because onlineSubtitles is snapshot state, derivedStateOf also picks up later
    // additions.
    val allSubtitles by remember(subtitles) { derivedStateOf { subtitles + onlineSubtitles } }
    // Changing this restarts the load effect, so the stream is reloaded with or without a
    // side-loaded subtitle.
    var activeSubtitle by remember { mutableStateOf<SubtitleDto?>(null) }

    // Keyed on sources too, so the listener writes the states remembered for the current ones.
    DisposableEffect(player, sources) {
        // Maps player callbacks onto Compose state. It is removed when the player or the sources
        // change, and a fresh one is added.
        val listener = object : Player.Listener {
            override fun onIsPlayingChanged(playing: Boolean) {
                isPlaying = playing
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                isBuffering = playbackState == Player.STATE_BUFFERING
                // Duration is unknown (a negative constant) until the media is ready, so it is
                // clamped to 0 for the UI.
                if (playbackState == Player.STATE_READY) durationMs = player.duration.coerceAtLeast(0L)
                // The position is read with it, so the two show together (the poll may not have
                // run since the media was set).
                if (playbackState == Player.STATE_READY) positionMs = player.currentPosition.coerceAtLeast(0L)
                // When the item ends, it only advances if the user left auto-next on and a next
                // episode exists.
                if (playbackState == Player.STATE_ENDED && currentAutoNext && currentHasNext) currentOnNext()
            }

            // Remember the broken source and fall back to the first one that has not failed yet
            override fun onPlayerError(error: PlaybackException) {
                // With three sources, a failure on 0 gives failed {0} and selects 1. A failure on
                // 1 then gives {0,1} and selects 2. If 2 also fails, no index is left, the
                // selection stays put and nothing reloads.
                val failed = currentFailedSources + selectedSourceIndex
                failedSources = failed
                currentSources.indices.firstOrNull { it !in failed }?.let { selectedSourceIndex = it }
            }

            override fun onCues(cueGroup: CueGroup) {
                // Several cues at once are shown as separate lines. A cue with no text adds an
                // empty line.
                subtitleText = cueGroup.cues.joinToString("\n") { it.text ?: "" }
            }

            override fun onTracksChanged(tracks: Tracks) {
                // Clearing first stops tracks of an earlier stream from lingering. The label falls
                // back from label to language to format id, or to an empty string.
                textTracks.clear()
                audioTracks.clear()
                tracks.groups.forEachIndexed { groupIndex, group ->
                    for (trackIndex in 0 until group.length) {
                        val format = group.getTrackFormat(trackIndex)
                        val label = format.label ?: format.language ?: format.id.orEmpty()
                        when (group.type) {
                            C.TRACK_TYPE_AUDIO -> audioTracks.add(TrackOption(groupIndex, trackIndex, label, group.isTrackSelected(trackIndex), group))
                            C.TRACK_TYPE_TEXT -> textTracks.add(TrackOption(groupIndex, trackIndex, label, group.isTrackSelected(trackIndex), group))
                        }
                    }
                }
            }
        }
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }

    // Polls because the player does not push position changes. The loop runs until the player key
    // changes or the composable leaves.
    LaunchedEffect(player) {
        while (true) {
            positionMs = player.currentPosition.coerceAtLeast(0L)
            durationMs = player.duration.coerceAtLeast(0L)
            onProgress(positionMs, durationMs)
            delay(500)
        }
    }

    // Restarts whenever either value changes. Controls hide 3 s after being shown during playback,
    // and stay up while paused.
    LaunchedEffect(controlsVisible, isPlaying) {
        if (controlsVisible && isPlaying) {
            delay(3_000)
            controlsVisible = false
        }
    }

    // A new timer value cancels the running delay and starts over. Only positive values count
    // down, so -1 is left to pauseAtEndOfMediaItems.
    LaunchedEffect(sleepTimerMs) {
        if (sleepTimerMs > 0L) {
            delay(sleepTimerMs)
            player.pause()
            sleepTimerMs = 0L
        }
    }

    // Runs each time the search sheet opens. Without a tmdbId nothing is searched, and any error
    // message goes to the sheet.
    LaunchedEffect(showSubtitleSearch) {
        if (!showSubtitleSearch || tmdbId == null) return@LaunchedEffect
        isSearchingSubtitles = true
        subtitleSearchError = null
        searchResults.clear()
        runCatching { subtitleApi.searchSubtitles(tmdbId, title, "vi", season, episode) }
            .onSuccess { searchResults.addAll(it) }
            .onFailure { subtitleSearchError = it.message }
        isSearchingSubtitles = false
    }

    // Keyed on sources so a new list counts as a first load and resumes from initialPositionMs
    // again.
    var loadedSourceIndex by remember(sources) { mutableStateOf<Int?>(null) }
    var loadedSubtitle by remember { mutableStateOf<SubtitleDto?>(null) }

    // Any change of source, source list or side-loaded subtitle replaces the media item. An index
    // that points at no source leaves the player as it is.
    LaunchedEffect(selectedSourceIndex, sources, activeSubtitle) {
        val source = sources.getOrNull(selectedSourceIndex) ?: return@LaunchedEffect
        val subtitle = activeSubtitle
        // First load starts at the saved position, later reloads keep the current one
        val resumePositionMs = if (loadedSourceIndex == null) initialPositionMs else player.currentPosition
        // The URL is checked without its query, so "a.vtt?t=1" loads as WebVTT. Every other URL is
        // treated as SubRip.
        val subtitleConfigurations = subtitle?.url?.let { url ->
            listOf(
                MediaItem.SubtitleConfiguration.Builder(Uri.parse(url))
                    .setMimeType(if (url.substringBefore('?').endsWith(".vtt")) MimeTypes.TEXT_VTT else MimeTypes.APPLICATION_SUBRIP)
                    .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                    .build()
            )
        }.orEmpty()
        val mediaItem = MediaItem.Builder()
            .setUri(source.url)
            // The sources are HLS streams, whether or not the URL ends in .m3u8.
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .setMediaMetadata(MediaMetadata.Builder().setTitle(title).build())
            .setSubtitleConfigurations(subtitleConfigurations)
            .build()
        // The start position is passed with the item, so prepare() begins there. Playback then
        // starts because playWhenReady is true.
        player.setMediaItem(mediaItem, resumePositionMs)
        player.prepare()
        loadedSourceIndex = selectedSourceIndex
        loadedSubtitle = subtitle
    }

    // Landscape with the system bars hidden while the player shows; leaving restores the
    // orientation the activity had and shows the bars again.
    DisposableEffect(context) { DelegatingLambda(context, 5, player).invoke(this) as DisposableEffectResult }

    // Releases the single remembered player when the composable leaves.
    DisposableEffect(context) {
        onDispose { player.release() }
    }

    // Keep the screen awake while the video plays or loads
    DisposableEffect(isPlaying, isBuffering) {
        // Each key change disposes the previous run first, which clears the flag, then sets it
        // again if still needed. Leaving always clears it.
        val window = context.findActivity()?.window
        if (isPlaying || isBuffering) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        onDispose { window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
    }

    // A tap anywhere on the background toggles the controls.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(ComposeColor.Black)
            .clickable { controlsVisible = !controlsVisible }
    ) {
        BoxWithConstraints(Modifier.fillMaxSize()) {
            // PlayerView only draws video here. Its own controls and subtitle view are turned off
            // so the Compose layers above take their place.
            AndroidView(
                factory = { viewContext ->
                    PlayerView(viewContext).apply {
                        useController = false
                        this.player = player
                        subtitleView?.visibility = View.GONE
                    }
                },
                modifier = Modifier.fillMaxSize()
            )
            // Sizes are fractions of the player height. At 360 dp high, 0.055 gives 19.8 sp text,
            // and 0.15 puts it 54 dp above the bottom.
            if (subtitleText.isNotBlank()) {
                Text(
                    subtitleText,
                    color = ComposeColor.White,
                    fontSize = (maxHeight.value * subtitleSize).sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = maxHeight * subtitlePosition)
                        .background(ComposeColor(subtitleBackground))
                        .padding(horizontal = 8.dp, vertical = 2.dp)
                )
            }
        }

        // Controls stay hidden while the episode panel is open so the two do not overlap.
        if (controlsVisible && !showEpisodePanel) {
            PlayerControls(
                title,
                isPlaying,
                isBuffering,
                isLocked,
                isMuted,
                positionMs,
                durationMs,
                isLandscape,
                { if (isPlaying) player.pause() else player.play() },
                { position: Long -> player.seekTo(position) },
                { player.seekTo((player.currentPosition - 10_000).coerceAtLeast(0)) },
                { player.seekTo(player.currentPosition + 10_000) },
                {
                    // Flips the activity between portrait and sensor-landscape based on the
                    // current orientation.
                    context.findActivity()?.requestedOrientation =
                        if (isLandscape) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                },
                { isLocked = !isLocked },
                onBack,
                { showSpeedSheet = true },
                { showSleepSheet = true },
                { showSubtitleSheet = true },
                { showAudioSheet = true },
                { showServerSheet = true },
                {
                    // Muting sets the player volume to 0 and unmuting sets it to 1, so any other
                    // volume level is not kept.
                    isMuted = !isMuted
                    player.volume = if (isMuted) 0f else 1f
                },
                { showEpisodePanel = true },
                onPrevious,
                onNext,
                null,
                hasPrevious,
                hasNext,
                episodes.size > 1,
                null
            )
        }

        OptionSheet(
            showSpeedSheet,
            "Tốc độ phát",
            speedOptions,
            playbackSpeed,
            { speed: Float ->
                player.setPlaybackSpeed(speed)
                playbackSpeed = speed
            },
            { showSpeedSheet = false }
        )

        // A timer value that is not among the options falls back to 0, marking "off".
        val selectedSleepTimer = sleepTimerOptions.firstOrNull { it.value == sleepTimerMs }?.value ?: 0L
        OptionSheet(
            showSleepSheet,
            "Hẹn giờ ngủ",
            sleepTimerOptions,
            selectedSleepTimer,
            { timerMs: Long ->
                player.pauseAtEndOfMediaItems = timerMs == -1L
                // Choosing -1 makes the player pause at the end of the item. Any other choice
                // clears that flag and lets the countdown effect handle positive values.
                sleepTimerMs = timerMs
            },
            { showSleepSheet = false }
        )

        val subtitleSheetTitle =
            if (allSubtitles.isEmpty() && textTracks.isEmpty()) "Không có phụ đề" else "Phụ đề"
        // The sheet keys are "off", "sub_i" for the combined subtitle list, "text_g:t" for stream
        // tracks, and the fixed actions "search" and "style".
        val subtitleOptions = buildList {
            add(PlayerOption(value = "off", label = "Tắt phụ đề"))
            allSubtitles.forEachIndexed { index, subtitle ->
                val label = subtitle.label?.takeIf { !it.isBlank() }
                    ?: subtitle.language?.uppercase(Locale.ROOT)
                    ?: "Phụ đề ${index + 1}"
                // Known source ids get a short suffix, an unknown id is shown as-is, and no source
                // adds nothing.
                val sourceSuffix = when (val source = subtitle.source) {
                    null -> ""
                    "subdl" -> " · SubDL"
                    "sub2m" -> " · Sub2m"
                    "opensubtitles" -> " · OS"
                    else -> " · $source"
                }
                add(PlayerOption(value = "sub_$index", label = label + sourceSuffix))
            }
            // The stream's own text tracks, those it names or gives a language (the subtitles
            // loaded beside it have neither); their keys are "text_g:t".
            textTracks.filter { it.group.getTrackFormat(it.trackIndex).run { label != null || language != null } }
                .forEach { add(PlayerOption(value = "text_${it.groupIndex}:${it.trackIndex}", label = it.label)) }
            // These two entries open other sheets rather than picking a subtitle.
            add(PlayerOption("search", "Tìm phụ đề online", Icons.Default.Search))
            add(PlayerOption("style", "Tùy chỉnh hiển thị", Icons.Default.Settings))
        }
        OptionSheet(
            showSubtitleSheet,
            subtitleSheetTitle,
            subtitleOptions,
            selectedSubtitleKey ?: "off",
            { key: String ->
                showSubtitleSheet = false
                // Stream text tracks are matched first, so their keys never fall through to the
                // "sub_" branch.
                val textTrack = textTracks.firstOrNull { "text_${it.groupIndex}:${it.trackIndex}" == key }
                if (textTrack != null) {
                    // A text track of the stream replaces any subtitle loaded beside it. Dropping
                    // that subtitle reloads the stream, whose new groups the override no longer
                    // names, so the track's language is preferred too.
                    selectedSubtitleKey = key
                    activeSubtitle = null
                    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                        .setOverrideForType(TrackSelectionOverride(textTrack.group.mediaTrackGroup, textTrack.trackIndex))
                        .setPreferredTextLanguage(textTrack.group.getTrackFormat(textTrack.trackIndex).language)
                        .build()
                    return@OptionSheet
                }
                // Any key other than "search", "style" or "off" is taken as a "sub_i" index.
                when (key) {
                    "search" -> showSubtitleSearch = true
                    "style" -> showSubtitleStyleSheet = true
                    "off" -> {
                        selectedSubtitleKey = null
                        activeSubtitle = null
                        // Turning subtitles off drops the side-loaded subtitle (reloading the
                        // stream) and disables the text track type.
                        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                            .build()
                    }
                    else -> {
                        selectedSubtitleKey = key
                        // A malformed index becomes -1, and getOrNull then gives null, so nothing
                        // is side-loaded.
                        activeSubtitle = allSubtitles.getOrNull(key.removePrefix("sub_").toIntOrNull() ?: -1)
                        // Clearing the stream-track override and preferred language lets the
                        // side-loaded subtitle, flagged as default, be chosen after the reload.
                        player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                            .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                            .setPreferredTextLanguage(null)
                            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                            .build()
                    }
                }
            },
            { showSubtitleSheet = false }
        )

        // Audio keys are "g:t" into the current audioTracks list.
        val audioSheetTitle = if (audioTracks.isEmpty()) "Không có lựa chọn âm thanh" else "Âm thanh"
        val audioOptions = audioTracks.map { track ->
            PlayerOption(value = "${track.groupIndex}:${track.trackIndex}", label = track.label)
        }
        OptionSheet(
            showAudioSheet,
            audioSheetTitle,
            audioOptions,
            selectedAudioKey,
            { key: String ->
                val track = audioTracks.firstOrNull { "${it.groupIndex}:${it.trackIndex}" == key }
                // The group is looked up again from the player's current tracks, so a stale key
                // whose group index is gone changes nothing.
                val group = track?.let { player.currentTracks.groups.getOrNull(it.groupIndex) }
                if (track != null && group != null) {
                    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                        .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, track.trackIndex))
                        .build()
                    selectedAudioKey = key
                }
            },
            { showAudioSheet = false }
        )

        // Picking a server sets the index, and the load effect reloads at the current position.
        val serverSheetTitle = if (sources.size <= 1) "Chỉ có 1 server" else "Chọn server"
        val serverOptions = sources.mapIndexed { index, source ->
            PlayerOption(value = index, label = source.serverName ?: "Server ${index + 1}")
        }
        OptionSheet(
            showServerSheet,
            serverSheetTitle,
            serverOptions,
            selectedSourceIndex,
            { index: Int -> selectedSourceIndex = index },
            { showServerSheet = false }
        )

        // Each change is written to the persisted settings and to local state, so it shows at once
        // and survives the next session.
        SubtitleStyleSheet(
            showSubtitleStyleSheet,
            subtitleSize,
            subtitlePosition,
            subtitleBackground,
            subtitleSizeOptions,
            subtitlePositionOptions,
            subtitleBackgroundOptions,
            { size: Float ->
                subtitleSettings.textSize = size
                subtitleSize = size
            },
            { position: Float ->
                subtitleSettings.bottomOffset = position
                subtitlePosition = position
            },
            { color: Int ->
                subtitleSettings.backgroundColor = color
                subtitleBackground = color
            },
            { showSubtitleStyleSheet = false }
        )

        b_2.l(
            showSubtitleSearch,
            isSearchingSubtitles,
            subtitleSearchError,
            searchResults,
            { subtitle: WyzieSubtitleDto ->
                MultiCaseLambda(6, onlineSubtitles).invoke(subtitle)
                // The picked subtitle, the last of the combined list, is turned on.
                selectedSubtitleKey = "sub_${subtitles.size + onlineSubtitles.size - 1}"
                // The player is set up as in the "sub_" branch. For example, with 2 provided
                // subtitles and 1 online pick, the key becomes sub_2.
                activeSubtitle = onlineSubtitles.last()
                player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                    .clearOverridesOfType(C.TRACK_TYPE_TEXT)
                    .setPreferredTextLanguage(null)
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                    .build()
            },
            { showSubtitleSearch = false }
        )

        // The auto-next toggle here feeds the check the listener runs when an item ends. The
        // season label falls back to "S1" when season is null.
        EpisodeSelector(
            showEpisodePanel,
            episodes,
            selectedEpisodeIndex,
            autoNext,
            { autoNext = !autoNext },
            onEpisodeSelected,
            { showEpisodePanel = false },
            season?.let { "S$it" } ?: "S1"
        )
    }
}

/**
 * Walks the ContextWrapper chain through baseContext until it finds an Activity. It returns null
 * when the chain ends at a context that is not a wrapper.
 */
fun Context.findActivity(): Activity? {
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is Activity) return current
        current = current.baseContext
    }
    return null
}
