package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * foundation-layout's size modifiers (SizeKt): [j] is Modifier.size(dp), [c] fillMaxWidth(fraction)
 * (and, as a field, the fillMaxSize modifier), [d] height(dp), [n] width(dp).
 */
object c_2 {
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun j(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun n(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
