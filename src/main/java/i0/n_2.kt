package i0

/** Compose ui's FocusRequester. */
typealias n_2 = androidx.compose.ui.focus.FocusRequester
