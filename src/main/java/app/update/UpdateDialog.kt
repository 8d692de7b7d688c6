package app.update

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import app.player.ui.ScreenLambda
import app.player.ui.SearchContent
import io.ktor.client.HttpClient
import org.koin.compose.koinInject

/**
 * The update prompt with the version's notes. Without [onDismiss] (a forced update) it has no
 * way out but installing.
 */
@Composable
fun UpdateDialog(info: UpdateInfo, onDismiss: (() -> Unit)?) {
    val context = LocalContext.current
    val client: HttpClient = koinInject()
    val installer = remember(context, client) { ApkInstaller(context, client) }
    val progress = remember { mutableStateOf<UpdateState?>(AvailableState) }
    val scope = rememberCoroutineScope()
    val busy = progress.value is Downloading || progress.value is Verifying || progress.value == ReadyState
    AlertDialog(
        onDismissRequest = { onDismiss?.invoke() },
        properties = DialogProperties(dismissOnBackPress = onDismiss != null, dismissOnClickOutside = onDismiss != null),
        title = { Text("Có phiên bản mới ${info.latestVersion}") },
        // The body and the button in their compiled form: ScreenLambda's update kind (any kind past 5)
        // and SearchContent's update variant (any variant past 1).
        text = { ScreenLambda(info, 6, progress)(R.q_2.of(currentComposer), 0) },
        confirmButton = { SearchContent(busy, scope, info, installer, progress, 2)(R.q_2.of(currentComposer), 0) },
        dismissButton = onDismiss?.let { dismiss -> { TextButton(onClick = dismiss) { LaterButtonContent() } } },
    )
}
