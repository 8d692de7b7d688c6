/*
 * Draws the subtitle display settings panel: a header row with a back button and title, then a
 * vertically scrollable column with three option rows for font size, position and background,
 * separated by faint dividers. Each option set arrives as its item list, the current value and a
 * change callback, and all of them are passed straight to SubtitleSettingRow. Every value is fixed
 * at construction. A new selection therefore shows only after the caller builds this object again
 * with the new current values. All text, icons and dividers use white.
 */
package app.player.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.generated.resources.Res
import app.generated.resources.ic_back
import org.jetbrains.compose.resources.painterResource
import ui.theme.Dimens
import ui.theme.TextStyles

// Header with a back button and title, followed by the scrollable subtitle options.
class SettingsTopBarContent(
    onBackClick: () -> Unit,
    fontSizeItems: List<Float>,
    fontSizeValue: Float,
    onFontSizeChange: (Float) -> Unit,
    positionItems: List<Float>,
    positionValue: Float,
    onPositionChange: (Float) -> Unit,
    backgroundItems: List<Int>,
    backgroundValue: Int,
    onBackgroundChange: (Int) -> Unit
) {
    /**
     * Background options are Int values while font size and position are Float, so each row is
     * typed by its own item list.
     */
    val backgroundItems: List<Int>
    val backgroundValue: Int
    val fontSizeItems: List<Float>
    val fontSizeValue: Float
    val onBackClick: () -> Unit
    val onBackgroundChange: (Int) -> Unit
    val onFontSizeChange: (Float) -> Unit
    val onPositionChange: (Float) -> Unit
    val positionItems: List<Float>
    val positionValue: Float

    /**
     * The constructor stores its parameters unchanged, and invoke reads them on every composition.
     */
    init {
        this.onBackClick = onBackClick
        this.fontSizeItems = fontSizeItems
        this.fontSizeValue = fontSizeValue
        this.onFontSizeChange = onFontSizeChange
        this.positionItems = positionItems
        this.positionValue = positionValue
        this.onPositionChange = onPositionChange
        this.backgroundItems = backgroundItems
        this.backgroundValue = backgroundValue
        this.onBackgroundChange = onBackgroundChange
    }

    /**
     * Invoke is composable, so it must be called from inside a composition, like any other
     * composable content.
     */
    @Composable
    operator fun invoke() {
        val textColor: Color = Color.White
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.screenPadding, vertical = Dimens.screenPadding),
                horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 40 dp back target has its own remembered interaction source and no
                // indication, so a tap gives no ripple.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(20))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onBackClick
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painterResource(Res.drawable.ic_back),
                        "Back",
                        Modifier.size(22.dp),
                        tint = textColor
                    )
                }
                Text(
                    "Tùy chỉnh hiển thị",
                    color = textColor,
                    style = TextStyles.header
                )
            }
            // Dividers are white at 10 percent alpha, which keeps them faint on the panel.
            HorizontalDivider(color = textColor.copy(alpha = 0.1f))
            // Only the option rows scroll, and the header stays fixed above them.
            Column(Modifier.verticalScroll(rememberScrollState())) {
                SubtitleSettingRow(
                    "Cỡ chữ",
                    fontSizeItems, fontSizeValue,
                    onFontSizeChange
                )
                HorizontalDivider(color = textColor.copy(alpha = 0.1f))

                SubtitleSettingRow(
                    "Vị trí phụ đề", positionItems, positionValue,
                    onPositionChange
                )
                HorizontalDivider(color = textColor.copy(alpha = 0.1f))

                SubtitleSettingRow(
                    "Nền phụ đề", backgroundItems, backgroundValue,
                    onBackgroundChange
                )
                // Bottom padding leaves screen-padding space after the last row.
                Spacer(Modifier.padding(bottom = Dimens.screenPadding))
            }
        }
    }
}
