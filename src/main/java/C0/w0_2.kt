package C0

/** Compose UI's ClipboardManager, as the share sheet's handler names it. */
typealias w0_2 = androidx.compose.ui.platform.ClipboardManager
