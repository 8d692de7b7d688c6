/*
 * Acts as a one-argument function whose meaning depends on kind. For 0 and 1 it shares the chosen
 * target and then runs a completion callback. For any other kind it applies a subtitle-menu key to
 * an ExoPlayer and to Compose state holders. Every value is cast on each call, so a wrong type
 * throws when invoked, not when built.
 */
package app.detail

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import app.share.shareToTarget
import com.valberen.mobile.api.dto.SubtitleDto

/**
 * Click handler used by the share sheet (kinds 0 and 1) and by the subtitle menu (kind 2).
 */
class SubtitleOptionHandler(
    private val player: Any?,
    private val styleSelected: Any?,
    private val searchSelected: Any?,
    private val styleState: Any?,
    private val selectedSubtitle: Any?,
    private val selectedKey: Any?,
    private val subtitleList: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(choice: Any?): Any? {
        when (kind) {
            0 -> {
                shareToTarget(choice as ShareTarget, player as String, styleSelected as String, searchSelected as String, styleState as (Any?, Any?) -> Any?, selectedSubtitle as ClipboardManager, selectedKey as () -> Unit)
                (subtitleList as () -> Unit).invoke()
                return Unit
            }
            // Same steps as kind 0; subtitleList runs only after shareToTarget returns normally.
            1 -> {
                shareToTarget(choice as ShareTarget, player as String, styleSelected as String, searchSelected as String, styleState as (Any?, Any?) -> Any?, selectedSubtitle as ClipboardManager, selectedKey as () -> Unit)
                (subtitleList as () -> Unit).invoke()
                return Unit
            }
            else -> {
                val key = choice as String
                val exoPlayer = player as ExoPlayer
                val styleSelectedState = styleSelected as MutableState<Boolean>
                val selectedSubtitleState = selectedSubtitle as MutableState<SubtitleDto?>
                val selectedKeyState = selectedKey as MutableState<String>
                val listState = subtitleList as State<*>

                // clearOff records the key as selected and disables every text track through
                // trackSelectionParameters, so no subtitle renders.
                fun clearOff() {
                    selectedSubtitleState.value = null
                    exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters.buildUpon()
                        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                        .build()
                    selectedKeyState.value = key
                }
                when {
                    key == "off" -> clearOff()
                    // search and style only switch which menu flag is true; the selected key and
                    // subtitle stay as they were.
                    key == "search" -> {
                        styleSelectedState.value = false
                        (searchSelected as MutableState<Boolean>).value = true
                    }
                    key == "style" -> {
                        styleSelectedState.value = false
                        (styleState as MutableState<Boolean>).value = true
                    }
                    else -> {
                        // Keys map to list indices: sub_2 gives 2 and selects list[2]. sub_x gives
                        // null, and sub_9 on a three-item list or sub_-1 make getOrNull return
                        // null, so nothing changes. A key without the prefix, such as 3, also
                        // parses.
                        val id = key.removePrefix("sub_").toIntOrNull()
                        if (id != null) {
                            // Elements must be SubtitleDto or null; anything else throws on this
                            // cast.
                            val match = (listState.value as List<*>).getOrNull(id) as SubtitleDto?
                            if (match != null) {
                                selectedSubtitleState.value = match
                                exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters.buildUpon()
                                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                                    .build()
                                selectedKeyState.value = key
                            }
                        }
                    }
                }
                return Unit
            }
        }
    }
}
