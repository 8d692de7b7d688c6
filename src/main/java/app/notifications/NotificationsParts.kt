/*
 * Provides the pieces the notifications screen switches between: the top bar, a first-load
 * spinner, an error with retry, an empty message and the list. Each takes only flags, text, items
 * and callbacks, so the caller decides which one shows. The list marks unread items with bold text
 * and a dot, and hands the tapped item back to the caller.
 */
package app.notifications

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import android.support.v4.media.session.b_2
import app.generated.resources.Res
import app.generated.resources.ic_back
import com.valberen.mobile.api.dto.NotificationDto
import org.jetbrains.compose.resources.painterResource
import ui.theme.Spacing
import ui.theme.TextStyles

/** The list's top bar: back, the title, and "mark all read" over a list that has items, active while one is unread. */
@Composable
fun NotificationsTopBar(hasUnread: Boolean, hasReadItems: Boolean, onBack: () -> Unit, onMarkAllRead: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = Spacing.sm), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) { Icon(painterResource(Res.drawable.ic_back), contentDescription = "Quay lại") }
        // Weight 1 lets the title take the free width, which pushes the button to the end of the
        // row.
        Text("Thông báo", Modifier.weight(1f), color = MaterialTheme.colorScheme.onBackground, style = TextStyles.title)
        // Shown when anything is unread or any item is read, but enabled only while something is
        // unread. An unread count of 0 with read items gives a visible, disabled button; no items
        // and none unread hide it.
        if (hasUnread || hasReadItems) {
            TextButton(onClick = onMarkAllRead, enabled = hasUnread) { Text("Đánh dấu đã đọc") }
        }
    }
}

/** The first load. */
@Composable
fun NotificationsLoading() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
    }
}

/**
 * Shows the error message centred on the page, with a retry button that calls onRetry as given.
 */
@Composable
fun RetryPrompt(message: String, onRetry: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(Spacing.lg),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(message, color = MaterialTheme.colorScheme.onSurfaceVariant)
        b_2.f("Thử lại", onRetry)
    }
}

/**
 * NotificationsContent shows this when there is no loading, no error and an empty list.
 */
@Composable
fun NoNotificationsMessage() {
    Box(Modifier.fillMaxSize().padding(Spacing.lg), contentAlignment = Alignment.Center) {
        Text("Chưa có thông báo nào", color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/** The notifications, newest first; an unread one is bold with a dot. */
@Composable
fun NotificationList(items: List<NotificationDto>, onItemClick: (NotificationDto) -> Unit) {
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = Spacing.sm)) {
        // The whole row is clickable and passes its own item to onItemClick.
        items(items) { item ->
            Row(
                Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(horizontal = Spacing.lg, vertical = Spacing.sm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    // Read items use normal weight, unread ones bold.
                    Text(
                        item.title.orEmpty(),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = TextStyles.body,
                        fontWeight = if (item.isRead) FontWeight.Normal else FontWeight.Bold,
                    )
                    // A null or blank message is left out; otherwise it shows at most two lines.
                    item.message?.takeIf { it.isNotBlank() }?.let {
                        Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = TextStyles.bodySmall, maxLines = 2)
                    }
                    // Shows the first ten characters of createdAt, or an empty line when it is
                    // null.
                    Text(item.createdAt.orEmpty().take(10), color = MaterialTheme.colorScheme.onSurfaceVariant, style = TextStyles.bodySmall)
                }
                // Unread rows end with a small gap and an 8 dp dot in the primary color.
                if (!item.isRead) {
                    Spacer(Modifier.size(Spacing.sm))
                    Box(Modifier.size(8.dp).background(MaterialTheme.colorScheme.primary, CircleShape))
                }
            }
        }
    }
}
