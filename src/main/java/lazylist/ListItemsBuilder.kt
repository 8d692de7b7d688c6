package lazylist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

/**
 * A LazyListScope ([scope]) as the compiled list builders call it: item content is a composable
 * lambda taking the item scope (and the index), the composer and the changed flags.
 */
class ListItemsBuilder(private val scope: LazyListScope) {
    /** items(count, key, contentType, itemContent) */
    fun addItems(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, content: (Any?, Any?, Any?, Any?) -> Any?) {
        scope.items(count, key, contentType) { index -> content(this, index, currentComposer, 0) }
    }

    companion object {
        /** item(key, content), the content type left at its default ([mask]). */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun addItem(builder: ListItemsBuilder, key: Any?, content: (Any?, Any?, Any?) -> Any?, mask: Int) {
            builder.scope.item(key) { content(this, currentComposer, 0) }
        }
    }
}
