package app.detail

import android.widget.Toast
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import com.valberen.mobile.ui.share.rememberShareAction

/**
 * The "Gửi đến" sheet's targets: the system's share sheet (the host picks the app), and copying the
 * link. Fewer than the sheet's eight places, so its rows come out shorter.
 */
val shareTargets = listOf(
    ShareTarget("Ứng dụng", Color(0xFF229ED9), kind = ShareKind.SEND, useSendIcon = true),
    ShareTarget("Sao chép", Color(0xFF6B7280), "⧉", ShareKind.COPY_LINK),
)

/**
 * The share sheet for the movie whose title and link [share] holds (DispatchLambda's share case puts
 * them there); choosing a target shares, then closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailShareSheet(share: MutableState<Any?>) {
    val (title, link) = share.value as? Pair<*, *> ?: return
    val shareAction = rememberShareAction()
    val clipboard = LocalClipboardManager.current
    val context = LocalContext.current
    val close: () -> Unit = { share.value = null }
    val copied: () -> Unit = { Toast.makeText(context, "Đã sao chép liên kết", Toast.LENGTH_SHORT).show() }
    ModalBottomSheet(onDismissRequest = close) {
        with(BottomSheetContent(shareTargets, title, link, "$title - $link", shareAction, clipboard, copied, close, 0)) { Content() }
    }
}
