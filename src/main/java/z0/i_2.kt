package z0

import androidx.compose.ui.layout.ContentScale

/** ui's ContentScale companion: [a] is Crop. */
object i_2 {
    @JvmField
    val a: ContentScale = ContentScale.Crop
}
