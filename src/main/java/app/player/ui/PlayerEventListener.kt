/*
 * Mirrors ExoPlayer callbacks into Compose state that the UI reads: track lists with their
 * selection, playing and buffering flags, the current subtitle text and the duration. On a
 * playback error it moves `sourceIndex` to the first source not yet marked failed and records the
 * failure. It never reloads the player itself; switching source happens only by writing
 * `sourceIndex`. Near the end of playback it calls the callback held in `onPlaybackEnded` when a
 * next source exists.
 */
package app.player.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.media3.common.C
import androidx.media3.common.text.CueGroup
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import app.logging.AppLogger
import app.logging.LogLevel
import app.logging.warn

class PlayerEventListener(
    private val isPlaying: MutableState<Boolean>,
    private val playWhenReady: MutableState<Boolean>,
    private val hasNextSource: MutableState<Boolean>,
    private val onPlaybackEnded: MutableState<() -> Unit>,
    private val isBuffering: MutableState<Boolean>,
    private val selectedSubtitleTrack: MutableState<String?>,
    private val selectedAudioTrack: MutableState<String?>,
    private val subtitleText: MutableState<String>,
    private val sourceList: MutableState<List<String>>,
    private val failedSourceIndices: MutableState<Set<Int>>,
    private val failedIndices: MutableState<Set<Int>>,
    private val sourceIndex: MutableIntState,
    private val durationState: MutableLongState,
    private val player: ExoPlayer,
    private val subtitleTracks: SnapshotStateList<TrackEntry>,
    private val audioTracks: SnapshotStateList<TrackEntry>,
) : Player.Listener {
    override fun onTracksChanged(tracks: Tracks) {
        // Both lists are rebuilt from scratch on every change, so entries never carry over from an
        // earlier source.
        subtitleTracks.clear()
        audioTracks.clear()
        tracks.groups.forEachIndexed { groupIndex, group ->
            for (trackIndex in 0 until group.length) {
                val format = group.getTrackFormat(trackIndex)
                // The label falls back from the format label, to the language in upper case ("en"
                // becomes "EN"), to a 1-based name, so track index 2 becomes "Track 3".
                val label = format.label ?: format.language?.uppercase() ?: "Track ${trackIndex + 1}"
                val entry = TrackEntry(groupIndex, trackIndex, label, group.isTrackSelected(trackIndex), group)
                when (group.type) {
                    C.TRACK_TYPE_TEXT -> subtitleTracks.add(entry)
                    C.TRACK_TYPE_AUDIO -> audioTracks.add(entry)
                    else -> {}
                }
            }
        }
        // The selection key is "group:track", for example "1:0". It is null when no text track is
        // selected.
        selectedSubtitleTrack.value = subtitleTracks.firstOrNull { it.isSelected }?.let {
            "${it.groupIndex}:${it.trackIndex}"
        }
        selectedAudioTrack.value = audioTracks.firstOrNull { it.isSelected }?.let {
            "${it.groupIndex}:${it.trackIndex}"
        }
    }

    override fun onIsPlayingChanged(playing: Boolean) {
        isPlaying.value = playing
    }

    override fun onPlayerError(error: PlaybackException) {
        val current = sourceIndex.intValue
        val urls = sourceList.value
        val failed = failedSourceIndices.value + current
        // The search always starts at index 0, not after the current index. Example: three URLs,
        // failed {0}, current 1 gives failed {0,1} and next 2.
        val nextIdx = urls.indices.firstOrNull { it !in failed } ?: run {
            AppLogger.log(LogLevel.ERROR, "VideoPlayer", error, "All ${urls.size} sources exhausted — playback failed")
            // When every source has failed, the error is logged and the failed set and index are
            // left unchanged.
            return
        }
        AppLogger.warn(error, "VideoPlayer") {
            "source $current failed, trying $nextIdx"
        }
        failedSourceIndices.value = failed
        sourceIndex.intValue = nextIdx
    }

    @Suppress("DEPRECATION")
    override fun onCues(cues: CueGroup) {
        // Blank cues are dropped and the rest are joined by newlines. An empty group yields "",
        // which hides the overlay drawn by `PlayerSurface`.
        val text = cues.cues.mapNotNull { it.text?.toString() }.filter { it.isNotBlank() }.joinToString("\n")
        subtitleText.value = text
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        isBuffering.value = playbackState == Player.STATE_BUFFERING
        if (playbackState == Player.STATE_READY) {
            val dur = player.duration
            // An unknown duration is negative, so it is stored as 0.
            durationState.longValue = if (dur > 0) dur else 0L
        }
        // Auto-advance needs the user's play intent and a next source. The lambda is read from
        // state at call time, so the latest callback runs.
        if (playbackState == Player.STATE_ENDED && playWhenReady.value && hasNextSource.value) {
            onPlaybackEnded.value.invoke()
        }
    }
}
