package y

import androidx.compose.foundation.interaction.MutableInteractionSource

/** foundation's MutableInteractionSource, and [j] its factory, as compiled-form code builds one. */
typealias j = MutableInteractionSource

fun j(): MutableInteractionSource = MutableInteractionSource()
