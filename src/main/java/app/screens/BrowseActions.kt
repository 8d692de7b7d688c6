package app.screens

import app.callback.CallbackDispatcher
import app.callback.ViewActionFunction
import app.filter.MediaType
import app.filter.SortOption

// The browse model's actions. Their bodies stand in the dispatchers' cases (CallbackDispatcher,
// ViewActionFunction), which the function references below run; each change loads page 1 again.

fun BrowseViewModel.setType(type: MediaType?) {
    CallbackDispatcher(1, this, BrowseViewModel::class.java, "setType", "setType(Lapp/filter/MediaType;)V", 0, 11)(type)
}

fun BrowseViewModel.setCountry(country: String?) {
    CallbackDispatcher(1, this, BrowseViewModel::class.java, "setCountry", "setCountry(Ljava/lang/String;)V", 0, 12)(country)
}

fun BrowseViewModel.setSort(sort: SortOption) {
    CallbackDispatcher(1, this, BrowseViewModel::class.java, "setSort", "setSort(Lapp/filter/SortOption;)V", 0, 13)(sort)
}

fun BrowseViewModel.setCategory(slug: String?) {
    CallbackDispatcher(1, this, BrowseViewModel::class.java, "setCategory", "setCategory(Ljava/lang/String;)V", 0, 14)(slug)
}

/** Clears every filter, unless none is set, and loads page 1 again. */
fun BrowseViewModel.resetFilter() {
    ViewActionFunction(0, this, BrowseViewModel::class.java, "resetFilter", "resetFilter()V", 0, 6)()
}

fun BrowseViewModel.reload() {
    ViewActionFunction(0, this, BrowseViewModel::class.java, "reload", "reload()V", 0, 7)()
}
