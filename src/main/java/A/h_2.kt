package A

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

/** Foundation's LazyListScope, as compiled-form list content receives it: a wrapper around the real [scope]. */
class h_2(private val scope: LazyListScope) {
    /** LazyListScope.items(count, key, contentType, itemContent), with the item content as compiled code writes it. */
    fun g0(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, content: Z.a_2) {
        @Suppress("UNCHECKED_CAST")
        val block = content.block as (Any?, Any?, Any?, Any?) -> Any?
        scope.items(count, key, contentType) { index ->
            block(androidx.compose.foundation.lazy.a_2(this), index, R.q_2.of(currentComposer), 0)
        }
    }
}
