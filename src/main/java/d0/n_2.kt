package d0

import androidx.compose.ui.Modifier

/** ui's Modifier companion: [b] is the empty Modifier. */
object n_2 {
    @JvmField
    val b: Modifier = Modifier
}
