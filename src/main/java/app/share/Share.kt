package app.share

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.detail.ShareKind
import app.detail.ShareTarget
import androidx.compose.ui.platform.ClipboardManager
import ui.theme.Spacing
import ui.theme.TextStyles

/**
 * Shares the movie [title] through [target]: its [link] goes to the clipboard (then [onCopied]
 * runs), or [text] goes to the system's share sheet through [shareAction] (text, title).
 */
fun shareToTarget(
    target: ShareTarget,
    title: String,
    link: String,
    text: String,
    shareAction: (Any?, Any?) -> Any?,
    clipboard: ClipboardManager,
    onCopied: () -> Unit,
) {
    when (target.kind) {
        ShareKind.COPY_LINK -> {
            clipboard.setText(AnnotatedString(link))
            onCopied()
        }
        ShareKind.SEND -> shareAction(text, title)
    }
}

/** A row of share targets, each a coloured circle (its initial or a send icon) over its name; a tap calls [onClick] with it. */
@Composable
fun ShareTargetRow(targets: List<ShareTarget>, onClick: (Any?) -> Any?) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        targets.forEach { target ->
            Column(
                Modifier.clickable { onClick(target) },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(Spacing.xs),
            ) {
                Box(Modifier.size(52.dp).clip(CircleShape).background(target.brandColor), contentAlignment = Alignment.Center) {
                    if (target.useSendIcon) Icon(Icons.AutoMirrored.Filled.Send, null, tint = Color.White)
                    else Text(target.initial ?: target.name.take(1), color = Color.White, style = TextStyles.labelLarge)
                }
                Text(target.name, color = MaterialTheme.colorScheme.onBackground, style = TextStyles.labelSmall)
            }
        }
    }
}
