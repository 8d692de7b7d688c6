package app.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.components.FilterChip
import app.filter.MediaType
import app.filter.SortOption
import app.player.ui.SelectionCallback
import kotlin.enums.EnumEntries

/** Emits the filter chip for the sort order or category entry at an index. */
class FilterChipItem(
    val items: EnumEntries<*>,
    val state: BrowseState,
    val onClick: (Any?) -> Unit,
    val kind: Int,
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // kind 0 means items holds SortOption entries and any other value means MediaType
        // entries; a mismatched kind makes the cast below throw.
        when (kind) {
            0 -> {
                // Keyed on onClick and the ordinal, so the same callback is reused across
                // recompositions until either changes.
                val sort = items[index] as SortOption
                FilterChip(
                    0,
                    remember(onClick, sort.ordinal) { SelectSortCallback(onClick, sort, 0) },
                    null,
                    sort.label,
                    state.filter.sort == sort,
                )
            }

            else -> {
                val category = items[index] as MediaType
                FilterChip(
                    0,
                    remember(onClick, state, category.ordinal) {
                        SelectionCallback(onClick, state, category, 1)
                    },
                    null,
                    category.label,
                    state.filter.type == category,
                )
            }
        }
    }
}
