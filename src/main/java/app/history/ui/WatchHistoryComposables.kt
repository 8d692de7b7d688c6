/*
 * Reusable composable lambdas for the watch history screen: text labels passed as the content of
 * its clear-all, confirm and cancel TextButtons, and a centered spinner added as the list's last
 * item while more pages load.
 */
package app.history.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme.Spacing
import ui.theme.StatusColors
import ui.theme.TextStyles

object WatchHistoryComposables {
    /**
     * Uses the error status color and the button text style; the screen shows this button only
     * while the history list is non-empty.
     */
    val clearAllLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Xóa tất cả", color = StatusColors.error, style = TextStyles.button)
    }

    /**
     * Confirm label of the clear dialog, in the same error color as the clear-all button.
     */
    val confirmLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Xóa", color = StatusColors.error)
    }

    val cancelLabel: @Composable RowScope.() -> Unit = {
        Text(text = "Hủy")
    }

    // Item cuối danh sách khi đang tải thêm
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(Spacing.contentPadding),
            contentAlignment = Alignment.Center
        ) {
            // The fixed 24dp size keeps this trailing spinner small, unlike the full-screen one
            // shown when nothing is loaded yet.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = MaterialTheme.colorScheme.primary
            )
        }
    }
}
