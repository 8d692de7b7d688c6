package j0

/** ui-geometry's Rect(left, top, right, bottom). */
typealias d_2 = androidx.compose.ui.geometry.Rect
