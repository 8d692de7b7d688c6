/*
 * Fills its parent and centres one muted message for a watch history with no entries.
 */
package ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.theme.Spacing

/** The watch history with nothing in it. */
@Composable
fun HistoryEmptyState() {
    // emptyStatePadding is Spacing.xl, 24 dp.
    Box(Modifier.fillMaxSize().padding(Spacing.emptyStatePadding), contentAlignment = Alignment.Center) {
        // onSurfaceVariant follows DarkMode in AppTheme: neutral400 when dark, SurfaceColors.track
        // when light.
        Text("Chưa có lịch sử xem", color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
