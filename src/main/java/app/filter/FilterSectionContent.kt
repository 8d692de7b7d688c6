/*
 * Fills a LazyListScope with the chips of one filter section, chosen by kind. Each chip reads
 * state.pendingFilters to decide whether it shows as selected, and reports a tap through onSelect.
 * The region, genre and year sections start with an "Tất cả" chip, which is selected while that
 * pending value is null. The sort section has no such chip, and every sort option maps to one
 * chip.
 */
package app.filter

import app.actor.ItemContentTypeFunction
import app.detail.FilterTypeContent
import app.detail.IndexKeyLambda
import app.detail.ItemKeyLambda
import app.screens.ClearFilterCallback
import app.screens.SelectSortCallback
import app.ui.util.AppWidgets
import androidx.compose.foundation.lazy.LazyListScope

/**
 * onSelect receives the picked value, or null when a region or genre chip that is already selected
 * is tapped again.
 */
class FilterSectionContent(
    private val kind: Int, // 0=type, 1=region, 2=genre, 3=year, otherwise sort
    private val onSelect: (Any?) -> Unit,
    private val state: SearchState
) :
    (LazyListScope) -> Unit {
    /** The form the filter sheet builds it in, with the chip callback as a plain function. */
    @Suppress("UNCHECKED_CAST")
    constructor(kind: Int, onSelect: Function<*>, state: SearchState) : this(kind, onSelect as (Any?) -> Unit, state)

    /**
     * Emits items only and keeps no state of its own, so it is run again whenever the list is
     * rebuilt.
     */
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> { // Type filter
                for (t in MediaType.entries) {
                    // Each MediaType name is unique, so the prefixed keys stay unique within the
                    // list.
                    scope.item("type_${t.name}") {
                        FilterTypeContent(t, state, onSelect)
                    }
                }
            }

            1 -> { // Region filter
                // "All" option
                scope.item("region_all") {
                    AppWidgets.FilterChipItem(
                        onClick = ClearFilterCallback(2, onSelect),
                        icon = null,
                        label = "Tất cả",
                        selected = state.pendingFilters.countrySlug == null
                    )
                }
                val countries = state.countries
                scope.items(
                    countries.size,
                    key = IndexKeyLambda(ItemKeyLambda(17), 16, countries),
                    contentType = ItemContentTypeFunction(16, countries)
                ) { index ->
                    val country = countries[index]
                    // The name falls back in order. For example, a null name with nameEn "Korea"
                    // shows "Korea", and all three null shows "?".
                    val displayName = country.name ?: country.nameEn ?: country.slug ?: "?"
                    val slug = country.slug
                    // This makes the chip a toggle. Tapping the selected slug sends null, and any
                    // other chip sends its own slug. A country whose slug is null shows as
                    // selected together with "Tất cả" while nothing is pending.
                    AppWidgets.FilterChipItem(
                        onClick = {
                            onSelect.invoke(
                                if (state.pendingFilters.countrySlug == slug) null else slug
                            )
                        },
                        label = displayName,
                        selected = state.pendingFilters.countrySlug == slug
                    )
                }
            }

            2 -> { // Genre filter
                scope.item("genre_all") {
                    AppWidgets.FilterChipItem(
                        onClick = ClearFilterCallback(3, onSelect),
                        icon = null,
                        label = "Tất cả",
                        selected = state.pendingFilters.categorySlug == null
                    )
                }
                val categories = state.categories
                scope.items(
                    categories.size,
                    key = IndexKeyLambda(ItemKeyLambda(16), 13, categories),
                    contentType = ItemContentTypeFunction(13, categories)
                ) { index ->
                    val category = categories[index]
                    // Categories have no nameEn, so the fallback goes straight from name to slug
                    // and then to "?".
                    val displayName = category.name ?: category.slug ?: "?"
                    val slug = category.slug
                    AppWidgets.FilterChipItem(
                        onClick = { onSelect.invoke(if (state.pendingFilters.categorySlug == slug) null else slug) },
                        label = displayName,
                        selected = state.pendingFilters.categorySlug == slug
                    )
                }
            }

            3 -> { // Year filter
                scope.item("year_all") {
                    AppWidgets.FilterChipItem(
                        onClick = ClearFilterCallback(4, onSelect),
                        icon = null,
                        label = "Tất cả",
                        selected = state.pendingFilters.year == null
                    )
                }
                val years = state.years
                scope.items(
                    years.size,
                    key = IndexKeyLambda(ItemKeyLambda(15), 14, years),
                    contentType = ItemContentTypeFunction(14, years)
                ) { index ->
                    val year = years[index]
                    // The selection is found by plain equality against the pending year, and the
                    // chip label is the year's toString.
                    val isSelected = state.pendingFilters.year == year
                    AppWidgets.FilterChipItem(
                        onClick = SelectYearAction(year, onSelect, state),
                        label = year.toString(),
                        selected = isSelected
                    )
                }
            }

            else -> { // Sort filter
                // Chips follow the SortOption declaration order, so reordering the enum reorders
                // the UI.
                val sortOptions = SortOption.values().toList()
                scope.items(
                    sortOptions.size,
                    key = IndexKeyLambda(ItemKeyLambda(14), 15, sortOptions),
                    contentType = ItemContentTypeFunction(15, sortOptions)
                ) { index ->
                    val sort = sortOptions[index]
                    AppWidgets.FilterChipItem(
                        onClick = SelectSortCallback(onSelect, sort, 1),
                        label = sort.label,
                        selected = state.pendingFilters.sortOrder == sort
                    )
                }
            }
        }
    }
}
