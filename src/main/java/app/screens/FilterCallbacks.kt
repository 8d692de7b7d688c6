package app.screens

import app.filter.SortOption

/** A sort chip's click: hands its sort on. [kind] 0 serves the browse chips, 1 the search sheet. */
class SelectSortCallback(
    private val onSelect: (Any?) -> Unit,
    private val sort: SortOption,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = onSelect(sort)
}

/** An "All" chip's click: clears its filter. [kind] 2 is the region, 3 the genre, 4 the year. */
class ClearFilterCallback(
    private val kind: Int,
    private val onSelect: (Any?) -> Unit,
) : () -> Unit {
    override fun invoke() = onSelect(null)
}
