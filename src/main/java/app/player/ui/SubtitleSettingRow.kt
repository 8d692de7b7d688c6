/*
 * Shows one subtitle setting as a label above a horizontally scrolling row of filter chips. A chip
 * is marked selected when its item equals value, and tapping a chip only reports that item through
 * onChange, so the caller must change value for the selection to move.
 */
package app.player.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ui.theme.AppTypography
import ui.theme.Dimens

/** One subtitle setting: its [title] and a chip per item, the one equal to [value] selected; a tap reports the item. */
@Composable
fun <T> SubtitleSettingRow(title: String, items: List<T>, value: T, onChange: (T) -> Unit) {
    Column(Modifier.padding(horizontal = Dimens.screenPadding, vertical = Dimens.itemSpacing)) {
        Text(title, color = Color.White, style = AppTypography.sectionLabel)
        // The row scrolls sideways, so a long item list stays on one line instead of being cut
        // off.
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)) {
            for (item in items) {
                // Selection uses equals, so every item equal to value shows selected. Each chip's
                // text is the item's toString().
                FilterChip(selected = item == value, onClick = { onChange(item) }, label = { Text(item.toString()) })
            }
        }
    }
}
