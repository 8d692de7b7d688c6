/*
 * Shows a title-styled label with the number of films, padded above and below by the section
 * spacing.
 */
package app.actor

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme.Dimens
import ui.theme.ThemeStyles

@Composable
fun FilmCountLabel(count: Int) {
    // A count of 5 gives "Phim đã tham gia (5)".
    val label = "Phim đã tham gia (" + count + ")"
    Text(
        text = label,
        modifier = Modifier.padding(top = Dimens.sectionSpacing, bottom = Dimens.sectionSpacing),
        color = MaterialTheme.colorScheme.onBackground,
        style = ThemeStyles.titleLarge,
    )
}
