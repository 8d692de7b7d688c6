package com.valberen.mobile.ui.share

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/** Shares a text through the system's share sheet: called with the text and its title. */
@Composable
fun rememberShareAction(): (Any?, Any?) -> Any? {
    val context = LocalContext.current
    return remember(context) {
        { text, title ->
            val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text as String?)
                .putExtra(Intent.EXTRA_SUBJECT, title as String?)
            context.startActivity(Intent.createChooser(send, title as String?).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
