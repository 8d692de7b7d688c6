package app.web

import android.webkit.WebView

/** A web view library's holder of its WebView, as the copied library code reads it: only the view. */
interface WebViewHolder {
    val webView: WebView
}
