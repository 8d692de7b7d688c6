package lazygrid

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.currentComposer

/**
 * A LazyGridScope ([scope]) as the compiled grid builders call it: item content is a composable
 * lambda taking the item scope and the index, the composer and the changed flags.
 */
class GridItemsBuilder(private val scope: LazyGridScope) {
    /** items(count, key, contentType = contentType, itemContent) */
    fun addItems(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, content: (Any?, Any?, Any?, Any?) -> Any?) {
        scope.items(count, key, contentType = contentType) { index -> content(this, index, currentComposer, 0) }
    }
}
