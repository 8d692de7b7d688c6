/*
 * Shows a modal option list over the player: a dimmed full-screen scrim with a bottom-anchored
 * sheet, at most 520 dp wide and 70% of the screen tall, that scrolls when the options overflow.
 * Tapping an option row calls onSelect with that option's value and then onDismiss, so choosing
 * and closing happen in one tap. Tapping the scrim calls only onDismiss. When visible is false
 * nothing is composed at all.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.player.ui.PlayerOption
import ui.theme.AppTypography
import ui.theme.Dimens

/**
 * A bottom sheet over the player listing [options] under [title]; the option whose value equals
 * [selected] is marked. Choosing one reports its value, then closes the sheet; a tap outside closes it.
 */
@Composable
fun <T> OptionSheet(
    visible: Boolean,
    title: String,
    options: List<PlayerOption<T>>,
    selected: T?,
    onSelect: (T) -> Unit,
    onDismiss: () -> Unit,
) {
    // Returning early takes the scrim and sheet out of composition, so the remembered interaction
    // sources are created again the next time the sheet shows.
    if (!visible) return
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.55f))
            .clickable(remember { MutableInteractionSource() }, indication = null, onClick = onDismiss),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The sheet's own click does nothing but catches taps on the sheet, so they never reach
        // the scrim's onDismiss. indication = null keeps both the scrim and the sheet free of
        // ripples.
        Surface(
            modifier = Modifier
                .widthIn(max = 520.dp)
                .fillMaxWidth()
                .fillMaxHeight(0.7f)
                .clickable(remember { MutableInteractionSource() }, indication = null, onClick = {}),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            color = Color(0xFF181A20),
        ) {
            // verticalScroll keeps every option reachable when the list is taller than the sheet.
            // All options are composed at once, not lazily.
            Column(Modifier.verticalScroll(rememberScrollState()).padding(vertical = Dimens.sheetVerticalPadding)) {
                Text(
                    title,
                    modifier = Modifier.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.labelVerticalPadding),
                    color = Color.White,
                    style = AppTypography.sheetTitle,
                )
                // Options are drawn in list order. If two options have a value equal to selected,
                // both show as marked.
                for (option in options) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable {
                                // onSelect runs before onDismiss, so the caller sees the choice
                                // before it hides the sheet.
                                onSelect(option.value)
                                onDismiss()
                            }
                            .padding(horizontal = Dimens.horizontalPadding),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
                    ) {
                        // An option with an icon shows the icon in place of a radio button. For
                        // such rows the selected state shows only through the label colour.
                        val icon = option.icon
                        if (icon != null) {
                            Icon(icon, contentDescription = null, tint = Color.White, modifier = Modifier.padding(12.dp).size(24.dp))
                        } else {
                            // onClick = null makes the radio button display-only, so the row's
                            // clickable handles the tap.
                            RadioButton(selected = option.value == selected, onClick = null, modifier = Modifier.padding(12.dp))
                        }
                        Text(
                            option.label,
                            color = if (option.value == selected) MaterialTheme.colorScheme.primary else Color.White,
                            style = AppTypography.optionLabel,
                        )
                    }
                }
            }
        }
    }
}
