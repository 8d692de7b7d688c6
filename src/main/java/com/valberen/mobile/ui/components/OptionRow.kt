/*
 * Draws one selectable row of an option sheet: a radio button next to a label, with an optional
 * smaller description underneath.
 */
package com.valberen.mobile.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.theme.Dimens
import ui.theme.TextStyles

/** One row of an option sheet: a radio mark, the [label] and an optional [description]. */
@Composable
fun OptionRow(label: String, selected: Boolean, description: String?, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row is the touch target for onClick.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = Dimens.screenPadding, vertical = Dimens.optionVerticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The radio button gets the same onClick, so tapping it does the same thing as tapping the
        // row.
        RadioButton(selected = selected, onClick = onClick)
        Column {
            Text(label, color = MaterialTheme.colorScheme.onBackground, style = TextStyles.bodyMedium)
            // The description line is added only when description is not null.
            description?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = TextStyles.labelSmall) }
        }
    }
}
