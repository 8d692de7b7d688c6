package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** ui-graphics' Modifier.graphicsLayer(block). */
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, block: A5.l_2): Modifier = modifier.graphicsLayer { block(this) }
}
