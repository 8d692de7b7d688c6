package app.detail

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * The download dialog of the movie [movieName]: downloads are not offered yet, so it says so;
 * closing it calls [onDismiss], then [onClearMessage] when given.
 */
@Composable
fun DownloadContent(movieSlug: String?, movieName: String?, onDismiss: () -> Unit, onClearMessage: (() -> Unit)?) {
    val close: () -> Unit = {
        onDismiss()
        onClearMessage?.invoke()
    }
    AlertDialog(
        onDismissRequest = close,
        title = { Text("Tải xuống") },
        text = { Text("Tải xuống ${movieName ?: movieSlug ?: "phim"}: tính năng sắp ra mắt.") },
        confirmButton = { TextButton(onClick = close) { Text("Đóng") } },
    )
}
