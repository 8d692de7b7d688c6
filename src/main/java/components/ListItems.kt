/*
 * Renders announcements as a scrolling list of rows. A tap on a row opens that announcement's
 * detail screen on the current Voyager navigator. ItemList places one AnnouncementItem per entry,
 * below the status bar inset.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.notifications.AnnouncementDetailScreen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.valberen.mobile.api.dto.AnnouncementDto
import ui.theme.Spacing
import ui.theme.TextStyles

/** One announcement of a list: its title, summary and date; a tap opens it. */
@Composable
fun AnnouncementItem(announcement: AnnouncementDto) {
    // currentOrThrow throws when no Navigator is provided above this item.
    val navigator = LocalNavigator.currentOrThrow
    val colors = MaterialTheme.colorScheme
    // A row with no slug is still drawn, but tapping it does nothing.
    Column(
        Modifier.fillMaxWidth()
            .clickable { announcement.slug?.let { navigator.push(AnnouncementDetailScreen(it)) } }
            .padding(horizontal = Spacing.lg, vertical = Spacing.sm),
    ) {
        Text(announcement.title.orEmpty(), color = colors.onBackground, style = TextStyles.body)
        // The summary is cut to two lines and left out when it is null.
        announcement.summary?.let { Text(it, color = colors.onSurfaceVariant, style = TextStyles.bodySmall, maxLines = 2) }
        // Only the first 10 characters of createdAt are shown. A shorter string is kept whole, and
        // a null one shows as an empty line.
        Text(announcement.createdAt.orEmpty().take(10), color = colors.onSurfaceVariant, style = TextStyles.bodySmall)
    }
}

/** A list of announcements, one [AnnouncementItem] each (app.actor.ScreenContentLambda case 6 reruns it). */
@Composable
fun ItemList(announcements: List<AnnouncementDto>) {
    // statusBarsPadding keeps the first row below the status bar.
    LazyColumn(Modifier.fillMaxSize().statusBarsPadding()) {
        // No key is given, so rows are tracked by their position in the list.
        items(announcements) { AnnouncementItem(it) }
    }
}
