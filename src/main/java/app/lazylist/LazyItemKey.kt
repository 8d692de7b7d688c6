package app.lazylist

import androidx.compose.foundation.lazy.grid.GridItemSpan

/** Compose's GridItemSpan for a span of [columns]. */
fun LazyItemKey(columns: Int): GridItemSpan = GridItemSpan(columns)
