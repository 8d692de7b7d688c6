/*
 * Renders the watch history screen from the view model's state: a header with back navigation and
 * a clear-all button, then one of four bodies picked from loading, error and item count. Scrolling
 * to the end of the list triggers loadMore, and a confirmation dialog held in local state calls
 * clearAll. The screen only reads state and forwards user actions to the view model.
 */
package app.history.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import ui.common.HistoryEmptyState
import ui.theme.Spacing
import ui.theme.SurfaceColors
import ui.theme.TextStyles

/**
 * Màn hình hiển thị lịch sử xem phim.
 */

object WatchHistoryScreen : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // koinScreenModel returns the view model tied to this screen, and collectAsState
        // recomposes the screen on each state change.
        val screenModel = koinScreenModel<WatchHistoryViewModel>()
        val uiState by screenModel.state.collectAsState()
        // Kept in remember rather than in the view model, so the dialog's visibility is purely
        // local UI state.
        var showClearDialog by remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .statusBarsPadding()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.headerPadding, vertical = Spacing.headerPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = { navigator.pop() }) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
                Text(
                    text = "Lịch sử xem",
                    modifier = Modifier.weight(1f).padding(start = Spacing.headerPadding),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = TextStyles.title
                )
                // Clearing an empty history is pointless, so the button only appears once items
                // exist.
                if (uiState.items.isNotEmpty()) {
                    TextButton(onClick = { showClearDialog = true }, content = WatchHistoryComposables.clearAllLabel)
                }
            }

            // Branch order matters: a full-screen spinner or error replaces the list only while no
            // items are loaded. For example, loading=true with 0 items shows the spinner, but an
            // error with 10 items still shows the list.
            if (uiState.loading && uiState.items.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                }
            } else if (uiState.error != null && uiState.items.isEmpty()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        text = uiState.error ?: "Lỗi",
                        color = MaterialTheme.colorScheme.error,
                        style = TextStyles.body
                    )
                }
            } else if (uiState.items.isEmpty()) {
                // Reached when not loading, with no error and no items.
                HistoryEmptyState()
            } else {
                val listState = rememberLazyListState()
                // Đã cuộn tới item cuối thì tải thêm
                val shouldLoadMore = remember {
                    // Reading the list layout and uiState inside derivedStateOf recomputes the
                    // check when either changes, while recomposition only follows the resulting
                    // boolean.
                    derivedStateOf {
                        // With no visible items, lastVisible falls back to 0. With 20 items,
                        // lastIndex is 19, so the check turns true once index 19 is visible. A
                        // single item makes it true at once, and the trailing spinner's index
                        // (items.size) also counts.
                        val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                        lastVisible >= uiState.items.lastIndex
                    }
                }
                // Keyed on the boolean, the effect runs when it flips to true, not on every scroll
                // frame. It fires again only after the value goes false and back to true.
                LaunchedEffect(shouldLoadMore.value) {
                    if (shouldLoadMore.value) {
                        screenModel.loadMore()
                    }
                }
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(
                        start = Spacing.contentPadding,
                        top = Spacing.itemSpacing,
                        end = Spacing.contentPadding,
                        bottom = Spacing.bottomPadding
                    ),
                    verticalArrangement = Arrangement.spacedBy(Spacing.itemSpacing)
                ) {
                    // Items are listed without keys, so they are tracked by position.
                    items(uiState.items) { item ->
                        HistoryItemCard(item = item, navigator = navigator)
                    }
                    // The spinner is appended after the items, so it appears at the bottom while a
                    // further page loads.
                    if (uiState.loading) {
                        item(content = WatchHistoryComposables.loadingItem)
                    }
                }
            }
        }

        // Placed outside the Column, so the dialog overlays whichever body is showing.
        if (showClearDialog) {
            // The confirm button closes the dialog right after calling clearAll, without waiting
            // for it to finish. Dismissing or cancelling only hides the dialog.
            AlertDialog(
                onDismissRequest = { showClearDialog = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            screenModel.clearAll()
                            showClearDialog = false
                        },
                        content = WatchHistoryComposables.confirmLabel
                    )
                },
                dismissButton = {
                    TextButton(onClick = { showClearDialog = false }, content = WatchHistoryComposables.cancelLabel)
                },
                title = { Text(text = "Xóa lịch sử xem") },
                text = { Text(text = "Bạn có chắc muốn xóa toàn bộ lịch sử xem?") },
                containerColor = SurfaceColors.dialog
            )
        }
    }
}
