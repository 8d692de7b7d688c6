package app.player.controls

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.player.ui.CanvasIconDrawer
import app.resources.drawable.ComposeIconRegistry
import k5.m_2
import org.jetbrains.compose.resources.painterResource
import ui.theme.AppTypography
import ui.theme.Dimens

/**
 * The player's controls over the video: back and title, play/pause, ±10 s and previous/next
 * episode, the seek bar, and the buttons that open the menus. While [isLocked] only the unlock
 * button shows.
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
) {
    Box((modifier ?: Modifier).fillMaxSize().background(Color.Black.copy(alpha = 0.4f))) {
        if (isLocked) {
            PlayerIconButton(ComposeIconRegistry.volumeIcon5, "Mở khóa", onToggleLock, Modifier.align(Alignment.CenterStart))
            return@Box
        }
        Row(Modifier.fillMaxWidth().align(Alignment.TopCenter), verticalAlignment = Alignment.CenterVertically) {
            PlayerIconButton(ComposeIconRegistry.icPlayerBack, "Quay lại", onBack)
            Text(
                title,
                modifier = Modifier.weight(1f),
                color = Color.White,
                style = AppTypography.sectionTitle,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            PlayerIconButton(if (isMuted) ComposeIconRegistry.unmuteIcon else ComposeIconRegistry.muteIcon, if (isMuted) "Unmute" else "Mute", onToggleMute)
            PlayerIconButton(ComposeIconRegistry.volumeIcon1, if (isLandscape) "Màn hình dọc" else "Màn hình ngang", onToggleOrientation)
            if (onMore != null) PlayerIconButton(ComposeIconRegistry.volumeIcon7, "Thêm", onMore)
        }
        Row(
            Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingLarge),
        ) {
            if (showEpisodes) PlayerIconButton(ComposeIconRegistry.previousEpisodeIcon, "Previous episode", onPrevious, enabled = hasPrevious)
            PlayerIconButton(ComposeIconRegistry.icPlayerBackward, "Tua lại 10 giây", onRewind)
            Box(Modifier.size(64.dp), contentAlignment = Alignment.Center) {
                if (isBuffering) {
                    CircularProgressIndicator(color = Color.White)
                } else {
                    val label = if (isPlaying) "Tạm dừng" else "Phát"
                    IconButton(onClick = onPlayPause, modifier = Modifier.semantics { contentDescription = label }) {
                        Canvas(Modifier.size(36.dp), onDraw = CanvasIconDrawer(Color.White, if (isPlaying) 2 else 3))
                    }
                }
            }
            PlayerIconButton(ComposeIconRegistry.volumeIcon4, "Tua tới 10 giây", onForward)
            if (showEpisodes) PlayerIconButton(ComposeIconRegistry.nextEpisodeIcon, "Next episode", onNext, enabled = hasNext)
        }
        Column(Modifier.fillMaxWidth().align(Alignment.BottomCenter).padding(horizontal = Dimens.horizontalPadding)) {
            // While the thumb is dragged the bar shows the dragged position; the seek happens on release.
            var dragged by remember { mutableStateOf<Float?>(null) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(formatTime(dragged?.toLong() ?: positionMs), color = Color.White, style = AppTypography.caption)
                Slider(
                    value = (dragged ?: positionMs.toFloat()).coerceIn(0f, durationMs.coerceAtLeast(1L).toFloat()),
                    onValueChange = { dragged = it },
                    onValueChangeFinished = {
                        dragged?.let { onSeek(it.toLong()) }
                        dragged = null
                    },
                    valueRange = 0f..durationMs.coerceAtLeast(1L).toFloat(),
                    modifier = Modifier.weight(1f).padding(horizontal = Dimens.spacingSmall).semantics { contentDescription = "Thanh thời gian" },
                )
                Text(formatTime(durationMs), color = Color.White, style = AppTypography.caption)
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                PlayerIconButton(ComposeIconRegistry.volumeIcon5, "Khóa", onToggleLock)
                PlayerIconButton(ComposeIconRegistry.volumeIcon13, "Tốc độ", onSpeed)
                PlayerIconButton(ComposeIconRegistry.volumeIcon15, "Hẹn giờ", onSleepTimer)
                PlayerIconButton(ComposeIconRegistry.volumeIcon14, "Phụ đề", onSubtitles)
                PlayerIconButton(ComposeIconRegistry.volumeIcon6, "Âm thanh", onAudio)
                TextButton(onClick = onServer) { Text("Server", color = Color.White) }
                if (showEpisodes) PlayerIconButton(ComposeIconRegistry.volumeIcon3, "Danh sách tập", onEpisodes)
            }
        }
    }
}

/** A 28 dp white icon from the app's icon registry as a button; dimmed while not [enabled]. */
@Composable
private fun PlayerIconButton(icon: m_2, label: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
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
    val total = ms.coerceAtLeast(0L) / 1000
    val h = total / 3600
    val m = total % 3600 / 60
    val s = total % 60
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}
