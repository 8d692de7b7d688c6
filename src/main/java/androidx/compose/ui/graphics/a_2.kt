package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** ui-graphics' Modifier.graphicsLayer(block). */
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, block: (Any?) -> Any?): Modifier = modifier.graphicsLayer { block(this) }
}
