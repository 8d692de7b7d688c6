/*
 * PlayerControls passes every argument on to MovieDetailComponents.PlayerControls. On the way,
 * each Unit callback goes through action to become a () -> Any?, and onSeek becomes an (Any?) ->
 * Any? that casts its argument to Long, so a non-Long position would throw there.
 * PlayerMenuContent and ControlsRowContent draw the menu layer and the controls layer, each as a
 * Box, and take their callbacks already in the () -> Any? form. ControlsRowContent keeps no state:
 * the caller holds the seek thumb's drag value and passes it back as dragged after each onDrag.
 * PlayerIconButton and formatTime serve both layers.
 */
package app.player.controls

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.movie.ui.MovieDetailComponents
import app.player.ui.CanvasIconDrawer
import app.player.ui.PlayerControlsLambda
import app.resources.drawable.ComposeIconRegistry
import org.jetbrains.compose.resources.painterResource
import ui.theme.AppTypography
import ui.theme.Dimens

/**
 * The player's controls over the video: back and title, play/pause, ±10 s and previous/next
 * episode, the seek bar, and the buttons that open the menus. While [isLocked] only the unlock
 * button shows. Drawn by the compiled-form MovieDetailComponents.PlayerControls.
 */
@Composable
fun PlayerControls(
    title: String,
    isPlaying: Boolean,
    isBuffering: Boolean,
    isLocked: Boolean,
    isMuted: Boolean,
    positionMs: Long,
    durationMs: Long,
    isLandscape: Boolean,
    onPlayPause: () -> Unit,
    onSeek: (Long) -> Unit,
    onRewind: () -> Unit,
    onForward: () -> Unit,
    onToggleOrientation: () -> Unit,
    onToggleLock: () -> Unit,
    onBack: () -> Unit,
    onSpeed: () -> Unit,
    onSleepTimer: () -> Unit,
    onSubtitles: () -> Unit,
    onAudio: () -> Unit,
    onServer: () -> Unit,
    onToggleMute: () -> Unit,
    onEpisodes: () -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onMore: (() -> Unit)?,
    hasPrevious: Boolean,
    hasNext: Boolean,
    showEpisodes: Boolean,
    modifier: Modifier?,
) = MovieDetailComponents.PlayerControls(
    title, isPlaying, isBuffering, isLocked, isMuted, positionMs, durationMs, isLandscape,
    action(onPlayPause), object : (Any?) -> Any? { override fun invoke(position: Any?) = onSeek(position as Long) },
    action(onRewind), action(onForward), action(onToggleOrientation), action(onToggleLock), action(onBack),
    action(onSpeed), action(onSleepTimer), action(onSubtitles), action(onAudio), action(onServer),
    action(onToggleMute), action(onEpisodes), action(onPrevious), action(onNext), onMore?.let(::action),
    hasPrevious, hasNext, showEpisodes, modifier, R.q_2.of(currentComposer), 0, 0, 0,
)

/** [block] as the compiled-form parts take a callback. */
private fun action(block: () -> Unit): () -> Any? = object : () -> Any? {
    // The Unit that block returns is handed back as Any?. Each call to action builds a new wrapper
    // object.
    override fun invoke(): Any? = block()
}

/** showPlayerMenu's body: back and the title at the top, the menu buttons at the bottom. */
@Composable
internal fun PlayerMenuContent(
    title: String,
    onBack: () -> Any?,
    onSpeed: () -> Any?,
    onSleepTimer: () -> Any?,
    onSubtitles: () -> Any?,
    onAudio: () -> Any?,
    onServer: () -> Any?,
    onEpisodes: () -> Any?,
    showEpisodes: Boolean,
    modifier: Modifier?,
) {
    // With a null modifier the Box uses the plain Modifier, so only its content decides its size.
    Box(modifier ?: Modifier) {
        // The title gets weight(1f), so it takes the space left after the back button and is cut
        // to one line with an ellipsis instead of pushing the button off.
        Row(Modifier.fillMaxWidth().align(Alignment.TopCenter), verticalAlignment = Alignment.CenterVertically) {
            PlayerIconButton(ComposeIconRegistry.icPlayerBack, "Quay lại", { onBack() })
            Text(
                title,
                modifier = Modifier.weight(1f),
                color = Color.White,
                style = AppTypography.sectionTitle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // SpaceEvenly spreads the buttons over the width, so dropping the episodes button leaves
        // five evenly spaced items instead of six.
        Row(Modifier.fillMaxWidth().align(Alignment.BottomCenter), horizontalArrangement = Arrangement.SpaceEvenly) {
            PlayerIconButton(ComposeIconRegistry.icPlayerSpeed, "Tốc độ", { onSpeed() })
            PlayerIconButton(ComposeIconRegistry.icPlayerTimer, "Hẹn giờ", { onSleepTimer() })
            PlayerIconButton(ComposeIconRegistry.icPlayerSubtitle, "Phụ đề", { onSubtitles() })
            PlayerIconButton(ComposeIconRegistry.icPlayerMic, "Âm thanh", { onAudio() })
            TextButton(onClick = { onServer() }) { Text("Server", color = Color.White) }
            // The episodes button is composed only when showEpisodes is true.
            if (showEpisodes) PlayerIconButton(ComposeIconRegistry.icPlayerEpisode, "Danh sách tập", { onEpisodes() })
        }
    }
}

/**
 * ControlsRow's body: previous, -10 s, play/pause, +10 s and next in the middle; above the menu
 * buttons the seek bar between lock, and mute, orientation and more. [dragged] is the thumb's
 * position while it is dragged (the seek happens on release, through [onDrag] with null).
 */
@Composable
internal fun ControlsRowContent(
    isPlaying: Boolean,
    isBuffering: Boolean,
    isLocked: Boolean,
    isMuted: Boolean,
    positionMs: Long,
    durationMs: Long,
    isLandscape: Boolean,
    onPlayPause: () -> Any?,
    onSeek: (Any?) -> Any?,
    onRewind: () -> Any?,
    onForward: () -> Any?,
    onToggleOrientation: () -> Any?,
    onToggleLock: () -> Any?,
    onToggleMute: () -> Any?,
    onPrevious: () -> Any?,
    onNext: () -> Any?,
    onMore: (() -> Any?)?,
    hasPrevious: Boolean,
    hasNext: Boolean,
    modifier: Modifier?,
    dragged: Float?,
    onDrag: (Float?) -> Unit,
) {
    Box(modifier ?: Modifier) {
        // While locked, only the unlock button is composed. The return@Box ends the Box's content
        // early, so the central row and the seek bar are not composed and cannot take taps.
        if (isLocked) {
            PlayerIconButton(ComposeIconRegistry.icPlayerLock, "Mở khóa", { onToggleLock() }, Modifier.align(Alignment.CenterStart))
            return@Box
        }
        Row(
            Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingLarge),
        ) {
            // The previous button is disabled when hasPrevious is false. The same flag is passed
            // to the lambda that draws its content.
            IconButton(onClick = { onPrevious() }, enabled = hasPrevious) {
                PlayerControlsLambda(hasPrevious, 1).invoke(R.q_2.of(currentComposer), 0)
            }
            PlayerIconButton(ComposeIconRegistry.icPlayerBackward, "Tua lại 10 giây", { onRewind() })
            // The fixed 64 dp box keeps the row the same width when the spinner and the play/pause
            // button swap.
            Box(Modifier.size(64.dp), contentAlignment = Alignment.Center) {
                // While buffering, the spinner replaces the play/pause button, so playback cannot
                // be toggled until buffering ends.
                if (isBuffering) {
                    CircularProgressIndicator(color = Color.White)
                } else {
                    // The label names the action a tap would take, so it changes with isPlaying.
                    val label = if (isPlaying) "Tạm dừng" else "Phát"
                    // The Canvas icon carries no description of its own, so the label is set on
                    // the button's semantics.
                    IconButton(onClick = { onPlayPause() }, modifier = Modifier.semantics { contentDescription = label }) {
                        // The drawing passed to CanvasIconDrawer is chosen by isPlaying.
                        Canvas(Modifier.size(36.dp), onDraw = CanvasIconDrawer(Color.White, if (isPlaying) 2 else 3))
                    }
                }
            }
            PlayerIconButton(ComposeIconRegistry.icPlayerForward, "Tua tới 10 giây", { onForward() })
            // Next is disabled when hasNext is false, mirroring the previous button.
            IconButton(onClick = { onNext() }, enabled = hasNext) {
                PlayerControlsLambda(hasNext, 2).invoke(R.q_2.of(currentComposer), 0)
            }
        }
        Row(
            Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(bottom = 48.dp, start = Dimens.horizontalPadding, end = Dimens.horizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PlayerIconButton(ComposeIconRegistry.icPlayerLock, "Khóa", { onToggleLock() })
            // While the thumb is dragged, the time follows the drag value rather than playback.
            // For example, dragged = 65000f shows "1:05".
            Text(formatTime(dragged?.toLong() ?: positionMs), color = Color.White, style = AppTypography.caption)
            // The value is clamped into 0..max(durationMs, 1). An unknown duration of 0 gives the
            // range 0..1 rather than an empty one. Dragging only reports through onDrag; on
            // release, onValueChangeFinished seeks to the dragged value from the latest
            // composition and then clears it with onDrag(null). If there is no drag value, it only
            // clears.
            Slider(
                value = (dragged ?: positionMs.toFloat()).coerceIn(0f, durationMs.coerceAtLeast(1L).toFloat()),
                onValueChange = { onDrag(it) },
                onValueChangeFinished = {
                    dragged?.let { onSeek(it.toLong()) }
                    onDrag(null)
                },
                valueRange = 0f..durationMs.coerceAtLeast(1L).toFloat(),
                modifier = Modifier.weight(1f).padding(horizontal = Dimens.spacingSmall).semantics { contentDescription = "Thanh thời gian" },
            )
            // The duration is formatted the same way, so 0 or a negative duration shows "0:00".
            Text(formatTime(durationMs), color = Color.White, style = AppTypography.caption)
            // The mute button's content is chosen by isMuted.
            IconButton(onClick = { onToggleMute() }) {
                PlayerControlsLambda(isMuted, 0).invoke(R.q_2.of(currentComposer), 0)
            }
            // The icon is the same in both orientations; only the label changes with isLandscape.
            PlayerIconButton(ComposeIconRegistry.icPlayerCollapse, if (isLandscape) "Màn hình dọc" else "Màn hình ngang", { onToggleOrientation() })
            // The more button is composed only when onMore is non-null.
            if (onMore != null) PlayerIconButton(ComposeIconRegistry.icPlayerMore, "Thêm", { onMore() })
        }
    }
}

/** A 28 dp white icon from the app's icon registry as a button; dimmed while not [enabled]. */
@Composable
private fun PlayerIconButton(icon: Lazy<*>, label: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // A disabled button ignores clicks, and its icon is also tinted white at 35% alpha.
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        // Reading icon.value creates the Lazy's value on first use. If that value is not of the
        // cast type, a ClassCastException is thrown here.
        Icon(
            painterResource((icon.value as I6.e_2).resource),
            contentDescription = label,
            modifier = Modifier.size(28.dp),
            tint = if (enabled) Color.White else Color.White.copy(alpha = 0.35f),
        )
    }
}

/** "m:ss", or "h:mm:ss" from an hour on. */
private fun formatTime(ms: Long): String {
    // Negative input is clamped to 0, and the division drops the remainder, so 1999 ms counts as 1
    // s.
    val total = ms.coerceAtLeast(0L) / 1000
    // Worked example: 3725000 ms gives total 3725, then h = 1, m = 2 and s = 5, which prints
    // "1:02:05".
    val h = total / 3600
    val m = total % 3600 / 60
    val s = total % 60
    // Below an hour the minutes are not padded: 65000 ms prints "1:05" and 600000 ms prints
    // "10:00". Minutes never exceed 59, because whole hours go to h.
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}
