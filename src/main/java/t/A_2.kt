package t

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/** animation-core's easings: [c] is LinearEasing. */
object A_2 {
    @JvmField
    val c: Easing = LinearEasing
}
