package V0

import androidx.compose.ui.text.style.TextAlign

/** ui-text's TextAlign from its packed value, as compiled-form code builds it. */
fun i_2(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
