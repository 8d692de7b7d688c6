package p0

/** ui-graphics' Painter, as compiled-form code types an icon. */
typealias b_2 = androidx.compose.ui.graphics.painter.Painter
