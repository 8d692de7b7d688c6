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

/** The "Gửi đến" sheet's targets, two rows of four: apps through the system's share sheet, and copying the link. */
val shareTargets = listOf(
    ShareTarget("Facebook", Color(0xFF1877F2), "f", ShareKind.SEND),
    ShareTarget("Messenger", Color(0xFF0084FF), "m", ShareKind.SEND),
    ShareTarget("Zalo", Color(0xFF0068FF), "Z", ShareKind.SEND),
    ShareTarget("Telegram", Color(0xFF229ED9), kind = ShareKind.SEND, useSendIcon = true),
    ShareTarget("X", Color(0xFF14171A), "X", ShareKind.SEND),
    ShareTarget("Email", Color(0xFFEA4335), "@", ShareKind.SEND),
    ShareTarget("Sao chép", Color(0xFF6B7280), "⧉", ShareKind.COPY_LINK),
    ShareTarget("Khác", Color(0xFF374151), "…", ShareKind.SEND),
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
        with(SubtitleSheetContent(shareTargets, title, link, "$title - $link", shareAction, clipboard, copied, close, 0)) { Content() }
    }
}
