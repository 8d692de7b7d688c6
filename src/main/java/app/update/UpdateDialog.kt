package app.update

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import io.ktor.client.HttpClient
import kotlinx.coroutines.launch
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
        text = {
            Column {
                Text(
                    if (info.mandatory) "Bản này bắt buộc cập nhật để tiếp tục sử dụng."
                    else "Cập nhật để nhận tính năng mới + sửa lỗi."
                )
                info.notes?.takeIf { it.isNotBlank() }?.let {
                    Spacer(Modifier.height(8.dp))
                    Text(it)
                }
                when (val state = progress.value) {
                    is Downloading -> Text("Đang tải… ${(state.progress * 100).toInt()}%")
                    is Verifying -> Text("Đang kiểm tra…")
                    ReadyState -> Text("Đã tải xong — bấm cài đặt khi Android hỏi.")
                    is Failed -> Text(state.message)
                    AvailableState, null -> {}
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { scope.launch { InstallUpdateStep(installer, info, progress) } }, enabled = !busy) {
                Text("Cập nhật")
            }
        },
        dismissButton = onDismiss?.let { dismiss -> { TextButton(onClick = dismiss) { LaterButtonContent() } } },
    )
}
