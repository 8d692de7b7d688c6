/*
 * Loads the currently selected episode source into the ExoPlayer as a single HLS media item, with
 * at most one sidecar subtitle attached. `invoke` first works out the start position by comparing
 * the episode and track indices held in state against the saved ones. It then writes the saved
 * indices into state before building the item, so the next call compares against what this call
 * loaded.
 */
package app.player.ui

import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.ExoPlayer
import com.valberen.mobile.api.dto.EpisodeSourceDto
import com.valberen.mobile.api.dto.SubtitleDto

class LoadEpisodeSourceAction(
    private val episodeSources: List<EpisodeSourceDto>,
    private val savedEpisodeIndex: Int?,
    private val savedTrackIndex: Int?,
    private val savedPositionMs: Long,
    private val player: ExoPlayer,
    private val title: String,
    private val sourceIndexState: MutableIntState,
    private val episodeIndexState: MutableState<Int?>,
    private val trackIndexState: MutableState<Int?>,
    private val subtitleState: MutableState<SubtitleDto?>,
) {
    suspend operator fun invoke() {
        // An out-of-range source index or a source without a URL returns early and leaves every
        // state and the player untouched.
        val source = episodeSources.getOrNull(sourceIndexState.intValue) ?: return
        val url = source.url ?: return

        val isSameEp = episodeIndexState.value == savedEpisodeIndex
        val isSameSrc = trackIndexState.value == savedTrackIndex
        // Example: state track 2, saved track 2, same episode, player at 83000 ms resumes at
        // 83000. If the saved track is 3 instead, it starts at 0. If state track is null (nothing
        // loaded yet), it starts at `savedPositionMs`, with negatives clamped to 0.
        val resumeMs = when {
            trackIndexState.value != null && isSameEp && isSameSrc -> maxOf(player.currentPosition, 0L)
            trackIndexState.value != null -> 0L
            else -> maxOf(savedPositionMs, 0L)
        }

        // Remember the episode and track being loaded
        episodeIndexState.value = savedEpisodeIndex
        trackIndexState.value = savedTrackIndex

        // Subtitle
        val subtitleConfigs = buildList {
            val subtitle = subtitleState.value
            val subUrl = subtitle?.url
            if (subtitle != null && subUrl != null) {
                // An explicit format wins; otherwise the text after the last dot, ignoring any
                // query, is used, so "sub.SRT?t=1" gives "srt". An unrecognised or empty type
                // falls back to WebVTT.
                val type = (subtitle.format ?: subUrl.substringBefore('?')
                    .substringAfterLast('.', "")).lowercase()
                val mime = when (type) {
                    "srt" -> MimeTypes.APPLICATION_SUBRIP
                    "vtt" -> MimeTypes.TEXT_VTT
                    "ass", "ssa" -> MimeTypes.TEXT_SSA
                    else -> MimeTypes.TEXT_VTT
                }
                add(MediaItem.SubtitleConfiguration.Builder(Uri.parse(subUrl))
                    .setMimeType(mime).setLanguage(subtitle.language).setLabel(subtitle.label)
                    .setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build())
            }
        }

        val streamItem = MediaItem.Builder()
            .setUri(Uri.parse(url))
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .setSubtitleConfigurations(subtitleConfigs)
            .setMediaMetadata(MediaMetadata.Builder().setTitle(title).build())
            .build()

        // A zero position takes the reset-position overload instead of seeking to 0.
        if (resumeMs > 0L) {
            player.setMediaItems(
                listOf(streamItem),
                /* startIndex = */ 0,
                /* startPositionMs = */ resumeMs,
            )
        } else {
            player.setMediaItems(listOf(streamItem), /* resetPosition = */ true)
        }
        // `prepare` must follow `setMediaItems` so the new item starts loading.
        player.prepare()
    }
}
