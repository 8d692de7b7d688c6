package app.detail

import androidx.compose.runtime.Composable
import app.filter.MediaType
import app.filter.SearchState
import app.ui.util.AppWidgets

/** The search sheet's chip for one type: picks it, or clears it when it is the one already picked. */
@Composable
fun FilterTypeContent(type: MediaType, state: SearchState, onSelect: (Any?) -> Unit) {
    val selected = state.pendingFilters.type == type
    AppWidgets.FilterChipItem(
        onClick = { onSelect(if (selected) null else type) },
        label = type.label,
        selected = selected,
    )
}
