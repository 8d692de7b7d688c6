package C0

/** Compose UI's UriHandler, as the trailer preview casts LocalUriHandler's value. */
typealias p0_2 = androidx.compose.ui.platform.UriHandler
