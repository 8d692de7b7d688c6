package P0

import androidx.compose.ui.text.font.FontFamily

/** ui-text's FontFamily companion: [a] is FontFamily.Default. */
object q_2 {
    @JvmField
    val a: FontFamily = FontFamily.Default
}
