/*
 * Lays out one filter group: a title text above a horizontally scrolling row, with a small gap
 * under the title and between the items the caller's content block adds.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyListScope
import ui.theme.Spacing
import ui.theme.TextStyles

/** One section of the filter sheet: its title over a row of chips that [content] emits. */
@Composable
fun FilterSection(title: String, content: (LazyListScope) -> Unit) {
    Column {
        Text(
            title,
            modifier = Modifier.padding(bottom = Spacing.small),
            color = MaterialTheme.colorScheme.onBackground,
            style = TextStyles.titleSmall,
        )
        // content receives the row's own LazyListScope as this, so every item it adds lands in
        // this row and gets the Arrangement.spacedBy gap.
        LazyRow(horizontalArrangement = Arrangement.spacedBy(Spacing.small)) { content(this) }
    }
}
