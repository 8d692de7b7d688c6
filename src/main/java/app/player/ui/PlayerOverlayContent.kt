/*
 * Compose building blocks for the player screen. `PlayerSurface` hosts the media3 `PlayerView` and
 * draws its own subtitle text over it, sized and placed as fractions of the box height.
 * `EpisodesSheetContent` shows a header with the episode count and optional server name above a
 * lazy episode list. `SourceMenuItems` adds dropdown entries to copy a source URL and to open
 * error details. The menu and details flags are passed in as `MutableState`, and the menu items
 * close the menu by writing them.
 */
package app.player.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.episodes.EpisodeListContent
import ui.theme.AppTypography
import ui.theme.Dimens

@Composable
fun BoxWithConstraintsScope.PlayerSurface(
    player: ExoPlayer,
    subtitleText: MutableState<String>,
    subtitleSizeFraction: MutableFloatState,
    subtitleBottomFraction: MutableFloatState,
    subtitleBackground: MutableIntState,
) {
    // Subtitle size and offset are fractions of the available height
    val maxHeightDp = maxHeight.value
    // `factory` runs once per view. `update` reassigns the player on recomposition, so a different
    // `ExoPlayer` instance passed in is attached to the same view.
    AndroidView(
        factory = { context -> PlayerView(context).apply { this.player = player } },
        modifier = Modifier.fillMaxSize(),
        update = { view -> view.player = player },
    )
    // Subtitle text is drawn after the video view, so it sits above it in the box. Blank text
    // draws nothing.
    if (!subtitleText.value.isBlank()) {
        // Example: a fraction of 0.05 with a 400 dp box height gives 20 sp. Results are clamped to
        // between 12 and 80 sp.
        val fontSize = (subtitleSizeFraction.floatValue * maxHeightDp).coerceIn(12f, 80f).sp
        val style = TextStyle(
            fontSize = fontSize,
            fontWeight = FontWeight.Bold,
            shadow = Shadow(color = Color.Black, blurRadius = 6f),
        )
        // The bottom offset works the same way: 0.1 times 400 gives 40 dp above the box bottom.
        val baseModifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = (subtitleBottomFraction.floatValue * maxHeightDp).dp)
            .fillMaxWidth(0.85f)
        Text(
            text = subtitleText.value,
            modifier = if (subtitleBackground.intValue != 0) {
                // Clipping comes before the background so the fill gets rounded corners. The
                // padding comes after, so it pads the text inside the fill.
                baseModifier
                    .clip(RoundedCornerShape(6))
                    .background(Color(subtitleBackground.intValue))
                    .padding(horizontal = 12.dp, vertical = 4.dp)
            } else {
                baseModifier
            },
            color = Color.White,
            textAlign = TextAlign.Center,
            style = style,
        )
    }
}

@Composable
fun ColumnScope.EpisodesSheetContent(
    episodes: List<EpisodeBrief>,
    currentEpisode: String,
    watchProgress: Map<String, Float>,
    onEpisodeClick: (EpisodeBrief) -> Unit,
    serverName: String?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.screenHorizontalPadding)
            .padding(bottom = Dimens.sheetBottomPadding),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The header text includes the total episode count.
            Text(
                "T\u1ea5t c\u1ea3 ${episodes.size} t\u1eadp",
                color = MaterialTheme.colorScheme.onBackground,
                style = AppTypography.sheetTitle,
            )
            // The server caption is shown only when a name is given.
            if (serverName != null) {
                Text(
                    serverName,
                    color = MaterialTheme.colorScheme.primary,
                    style = AppTypography.sheetCaption,
                )
            }
        }
        Spacer(Modifier.height(Dimens.itemSpacing))
        // The list content is rebuilt only when one of these keys changes. A caller that passes a
        // new `onEpisodeClick` lambda on each recomposition causes a rebuild every time.
        val listContent = remember(episodes, currentEpisode, watchProgress, onEpisodeClick) {
            EpisodeListContent(episodes, currentEpisode, onEpisodeClick, watchProgress)
        }
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
            content = listContent,
        )
    }
}

@Composable
fun ColumnScope.SourceMenuItems(
    url: String,
    clipboardManager: ClipboardManager,
    errorMessage: String?,
    menuExpanded: MutableState<Boolean>,
    showDetails: MutableState<Boolean>,
) {
    // Copying puts the raw URL on the clipboard and closes the menu.
    DropdownMenuItem(
        text = { Text("Copy link") },
        onClick = {
            clipboardManager.setText(AnnotatedString(url))
            menuExpanded.value = false
        },
    )
    // The Details entry appears only when there is an error. It closes the menu and sets
    // `showDetails`; the message itself is not shown here.
    if (errorMessage != null) {
        DropdownMenuItem(
            text = { Text("Details") },
            onClick = {
                menuExpanded.value = false
                showDetails.value = true
            },
        )
    }
}
