package app.filter

/** A year chip's click: picks [year], or clears it when it is the one already picked. */
class SelectYearAction(
    private val year: Int,
    private val onSelect: (Any?) -> Unit,
    private val state: SearchState,
) : () -> Unit {
    override fun invoke() = onSelect(if (state.pendingFilters.year == year) null else year)
}
