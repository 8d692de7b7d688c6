/*
 * Shows a dimmed full-screen backdrop with a 360 dp episode panel on its right edge, or nothing
 * while `visible` is false. Each episode is paired once with its position. The same pairs drive
 * both the scroll effect and the rows that `EpisodeListScope` builds. Tapping the backdrop or the
 * close button calls `onDismiss`. Taps inside the panel are absorbed.
 */
package app.episode.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.player.ui.EpisodeListScope
import app.player.ui.ScrollToEpisodeAction
import com.valberen.mobile.api.dto.EpisodeDto
import ui.theme.AppTypography
import ui.theme.Dimens

/**
 * The player's episode panel: [seasonLabel], the auto-next switch and the episodes, the one at
 * [selectedIndex] marked and scrolled to. Choosing one reports its index and closes the panel.
 */
@Composable
fun EpisodeSelector(
    visible: Boolean,
    episodes: List<EpisodeDto>,
    selectedIndex: Int,
    autoNext: Boolean,
    onToggleAutoNext: () -> Unit,
    onSelect: (Int) -> Unit,
    onDismiss: () -> Unit,
    seasonLabel: String,
) {
    // Returning before any `remember` drops the pairs and the list state while hidden, so
    // reopening starts from a fresh scroll position.
    if (!visible) return
    // Rebuilt only when the `episodes` instance changes; for example, [a, b] becomes [(a, 0), (b,
    // 1)], so a row can report its index.
    val entries = remember(episodes) { episodes.mapIndexed { index, episode -> episode to index } }
    val listState = rememberLazyListState()
    // Keyed on both values, so a new selection or a new list cancels the running scroll and starts
    // another one in the effect's coroutine.
    LaunchedEffect(entries, selectedIndex) { ScrollToEpisodeAction(entries, listState, selectedIndex).invoke(this) }
    // The backdrop is 55% black, and its click has no ripple.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.55f))
            .clickable(remember { MutableInteractionSource() }, indication = null, onClick = onDismiss),
        contentAlignment = Alignment.CenterEnd,
    ) {
        // The empty click handler consumes taps on the panel, so they never reach the backdrop's
        // dismiss.
        Surface(
            Modifier
                .width(360.dp)
                .fillMaxHeight()
                .clickable(remember { MutableInteractionSource() }, indication = null, onClick = {}),
            color = Color(0xFF181A20),
        ) {
            Column {
                // The title's weight gives it all leftover width, so the caption, switch and
                // button keep their natural size.
                Row(Modifier.padding(horizontal = Dimens.horizontalPadding), verticalAlignment = Alignment.CenterVertically) {
                    Text(seasonLabel, color = Color.White, style = AppTypography.sheetTitle, modifier = Modifier.weight(1f))
                    Text("Tự động chuyển tập", color = Color.White, style = AppTypography.caption)
                    // The new checked value is ignored and only a toggle is reported; the switch
                    // changes only when the caller passes a new `autoNext`.
                    Switch(checked = autoNext, onCheckedChange = { onToggleAutoNext() }, modifier = Modifier.padding(horizontal = Dimens.spacingSmall))
                    TextButton(onClick = onDismiss) { Text("Đóng") }
                }
                // The row builder is rebuilt only when one of these four keys changes.
                val listContent = remember(entries, selectedIndex, onSelect, onDismiss) {
                    EpisodeListScope(entries, selectedIndex, { index: Int -> onSelect(index) }, onDismiss)
                }
                // The rows are laid out on `listState`, the same state the effect scrolls.
                LazyColumn(state = listState) { listContent(A.h_2(this)) }
            }
        }
    }
}
