/*
 * Fills a lazy list or grid scope with the entries of items, and the integer kind picks the scope
 * type and the key, content-type and content helpers. Each branch passes one list to all three
 * helpers and uses that list's size as the count, so they all index the same elements. Kind 3
 * switches to an indexed copy. Kinds 0 to 6 expect a LazyListScope and every other kind a
 * LazyGridScope, and the cast throws if the receiver differs.
 */
package app.detail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.browse.BrowseComposables
import app.common.ItemContentLambda
import app.actor.ItemContentTypeFunction
import app.config.AppSetupLambda

// Content of lazy rows, columns and the grid, chosen by kind.
class LazyListBuilder(
    val kind: Int,
    val itemContent: (Any?) -> Unit,
    val items: List<Any?>,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            // Kind 0 is the only branch that builds its key from AppSetupLambda rather than
            // ItemKeyLambda.
            0 -> (o as LazyListScope).items(
                items.size, IndexKeyLambda(AppSetupLambda(29), 0, items),
                ItemContentTypeFunction(4, items),
                ItemContentLambda(2, itemContent, items),
            )
            1 -> (o as LazyListScope).items(
                items.size, IndexKeyLambda(ItemKeyLambda(4), 6, items),
                ItemContentTypeFunction(6, items),
                ItemContentLambda(3, itemContent, items),
            )
            2 -> (o as LazyListScope).items(
                items.size, IndexKeyLambda(ItemKeyLambda(8), 10, items),
                ItemContentTypeFunction(10, items),
                ItemContentLambda(5, itemContent, items),
            )
            3 -> {
                // withIndex wraps each entry with its position, so every helper receives
                // IndexedValue elements. This matches ItemKeyLambda kind 7, which destructures
                // them. menu.size equals items.size.
                val menu = items.withIndex().toList()
                (o as LazyListScope).items(
                    menu.size, IndexKeyLambda(ItemKeyLambda(7), 9, menu),
                    ItemContentTypeFunction(9, menu),
                    ItemContentLambda(4, itemContent, menu),
                )
            }
            4 -> (o as LazyListScope).items(
                items.size, IndexKeyLambda(ItemKeyLambda(9), 11, items),
                ItemContentTypeFunction(11, items),
                ItemContentLambda(6, itemContent, items),
            )
            5 -> (o as LazyListScope).items(
                items.size, IndexKeyLambda(ItemKeyLambda(10), 12, items),
                ItemContentTypeFunction(12, items),
                ItemContentLambda(7, itemContent, items),
            )
            6 -> {
                val scope = o as LazyListScope
                // The header is added as its own item before the entries, so it sits above the
                // first entry.
                scope.item(content = BrowseComposables.header)
                scope.items(
                    items.size, IndexKeyLambda(ItemKeyLambda(13), 18, items),
                    ItemContentTypeFunction(18, items),
                    ItemContentLambda(9, itemContent, items),
                )
            }
            else -> (o as LazyGridScope).items(
                count = items.size,
                key = IndexKeyLambda(ItemKeyLambda(12), 17, items),
                contentType = ItemContentTypeFunction(17, items),
                itemContent = ItemContentLambda(8, itemContent, items),
            )
        }
    }
}
