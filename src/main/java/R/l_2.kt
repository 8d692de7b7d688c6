package R

import androidx.compose.runtime.Composer

/** Compose runtime's Composer.Companion: [a] is Composer.Empty, the "nothing remembered yet" marker. */
object l_2 {
    @JvmField
    val a: Any = Composer.Empty
}
