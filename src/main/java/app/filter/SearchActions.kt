/*
 * Extension functions that give `SearchViewModel` named actions. Each one builds a function object
 * bound to the model, carrying the action's name, its JVM signature and a case number, then calls
 * it at once. The six setters pass their argument through `CallbackDispatcher`, and the three
 * filter-sheet actions take none and go through `ViewActionFunction`.
 */
package app.filter

import app.callback.CallbackDispatcher
import app.callback.ViewActionFunction

// The search model's actions. Their bodies stand in the dispatchers' cases (CallbackDispatcher,
// ViewActionFunction), which the function references below run.

fun SearchViewModel.onQueryChange(query: String) {
    // The setters use cases 24 to 29 of `CallbackDispatcher`; the sheet actions reuse 27 to 29 in
    // `ViewActionFunction`, so a case number only has meaning together with its dispatcher.
    CallbackDispatcher(1, this, SearchViewModel::class.java, "onQueryChange", "onQueryChange(Ljava/lang/String;)V", 0, 24)(query)
}

fun SearchViewModel.setPendingType(type: MediaType?) {
    CallbackDispatcher(1, this, SearchViewModel::class.java, "setPendingType", "setPendingType(Lapp/filter/MediaType;)V", 0, 25)(type)
}

fun SearchViewModel.setPendingCategory(slug: String?) {
    CallbackDispatcher(1, this, SearchViewModel::class.java, "setPendingCategory", "setPendingCategory(Ljava/lang/String;)V", 0, 26)(slug)
}

fun SearchViewModel.setPendingCountry(slug: String?) {
    CallbackDispatcher(1, this, SearchViewModel::class.java, "setPendingCountry", "setPendingCountry(Ljava/lang/String;)V", 0, 27)(slug)
}

fun SearchViewModel.setPendingYear(year: Int?) {
    // The signature takes a boxed Integer, so a null year can be passed through.
    CallbackDispatcher(1, this, SearchViewModel::class.java, "setPendingYear", "setPendingYear(Ljava/lang/Integer;)V", 0, 28)(year)
}

fun SearchViewModel.setPendingSort(sort: SortOption) {
    CallbackDispatcher(1, this, SearchViewModel::class.java, "setPendingSort", "setPendingSort(Lapp/filter/SortOption;)V", 0, 29)(sort)
}

/** Opens the filter sheet with the applied filters as the pending ones. */
fun SearchViewModel.openFilterSheet() {
    ViewActionFunction(0, this, SearchViewModel::class.java, "openFilterSheet", "openFilterSheet()V", 0, 27)()
}

fun SearchViewModel.closeFilterSheet() {
    ViewActionFunction(0, this, SearchViewModel::class.java, "closeFilterSheet", "closeFilterSheet()V", 0, 28)()
}

fun SearchViewModel.resetPendingFilters() {
    ViewActionFunction(0, this, SearchViewModel::class.java, "resetPendingFilters", "resetPendingFilters()V", 0, 29)()
}
