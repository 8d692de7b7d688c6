package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/**
 * The item content of a lazy list's or grid's items(): [itemContent], a composable of one
 * argument in its compiled form (item, composer, changed), drawn for the entry of [items] at the
 * index. [kind] only tells the lists apart.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ItemContentLambda(kind: Int, itemContent: Any?, items: List<*>): @Composable Any.(Int) -> Unit = { index ->
    (itemContent as (Any?, Composer, Int) -> Any?)(items[index], currentComposer, 0)
}
