/*
 * Draws one row of the player's episode list inside the given composer through composeIn. The
 * row's look depends only on its arguments and the theme's primary color, and a tap anywhere on
 * the row runs onClick.
 */
package app.episode.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.valberen.mobile.api.dto.EpisodeDto
import R.composeIn
import ui.theme.AppTypography
import ui.theme.Dimens

/** Episode rows of the player's episode list. */
object EpisodeItemViews {
    /** One episode: its number and title, highlighted when [isSelected]; a tap runs [onClick]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun EpisodeItem(episode: EpisodeDto, number: Int, isSelected: Boolean, onClick: Function0<*>, composer: R.m_2, changed: Int) =
        composeIn(composer) {
            // The accent tints the background at 18% alpha for the selected row and also colours
            // its number text.
            val accent = MaterialTheme.colorScheme.primary
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(if (isSelected) accent.copy(alpha = 0.18f) else Color.Transparent)
                    .clickable { onClick() }
                    .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.optionVerticalPadding),
            ) {
                // The episode's own number is preferred. Without one, the zero-based position is
                // shown one-based, so position 0 reads "Tập 1".
                Text(
                    "Tập ${episode.episodeNumber ?: number + 1}",
                    color = if (isSelected) accent else Color.White,
                    style = AppTypography.optionLabel,
                )
                // The title line appears only when a title exists, and it is cut to one line with
                // an ellipsis.
                episode.title?.let {
                    Text(it, color = Color.White.copy(alpha = 0.7f), style = AppTypography.caption, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
}
