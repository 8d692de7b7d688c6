/*
 * Builds one of three composable bodies, chosen by variant, and casts the four untyped fields
 * differently in each branch. Variant 0 makes a column that starts with a fixed title passed to
 * F1_2.b, followed by only one of these, in priority order: a box with h1_2.a when flag is true,
 * the String in first, a fixed message when the SnapshotStateList in second is empty, or l5.y_2.i
 * with a SubtitleListContent built from second, third and fourth. Variant 1 is reached through the
 * secondary constructor and is driven by the SearchState in fourth and the SearchViewModel in
 * first. It stacks a search bar, one of five result sections and an optional filter sheet. Any
 * other variant labels the update button from the UpdateState in fourth and wires up its click
 * handler.
 */
package app.player.ui

import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusRequester
import O.F1_2
import O.h1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.actor.MovieClickHandler
import app.callback.ViewActionFunction
import app.filter.SearchState
import app.filter.SearchViewModel
import app.filter.closeFilterSheet
import app.filter.onQueryChange
import app.filter.openFilterSheet
import app.filter.resetPendingFilters
import app.filter.setPendingCategory
import app.filter.setPendingCountry
import app.filter.setPendingSort
import app.filter.setPendingType
import app.filter.setPendingYear
import app.empty.EmptyCallback
import app.navigation.NavigationAction
import app.search.SearchComponents
import app.subtitle.SubtitleListContent
import app.update.ApkInstaller
import app.update.AvailableState
import app.update.Downloading
import app.update.Failed
import app.update.ReadyState
import app.update.UpdateButtonAction
import app.update.UpdateInfo
import app.update.UpdateState
import app.update.Verifying
import ui.theme.Dimens
import ui.theme.TextStyles

/**
 * Content shared by the online subtitle search (variant 0), the search screen (variant 1)
 * and the update button (any other variant); the captured values depend on the variant.
 */
class SearchContent(
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val variant: Int
) : (Any?, Any?) -> Any? {

    /**
     * Fills the primary slots so that first is viewModel, second navController, third
     * focusRequester and fourth state, with variant fixed to 1, which matches the casts in the
     * variant 1 branch.
     */
    constructor(
        viewModel: SearchViewModel,
        navController: r3.a_2,
        flag: Boolean,
        focusRequester: FocusRequester,
        state: MutableState<Any?>
    ) : this(flag, viewModel, navController, focusRequester, state, 1)

    /**
     * Dispatch is by variant alone, and every branch returns Unit. Each branch casts composerValue
     * to R.m_2, changed to Number, and the fields to the types its variant expects, so mismatched
     * arguments throw ClassCastException.
     */
    override fun invoke(composerValue: Any?, changed: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerValue as R.m_2
                // Q() replaces drawing only when changed masked by 3 is 2 and C() is true: changed
                // 6 masks to 2 and can skip, while 3 masks to 3 and always draws.
                if (((changed as Number).toInt() and 3) == 2 && (composer as R.q_2).C()) {
                    composer.Q()
                } else {
                    // modifier, the plain d0.n_2.b value, is the base of every child modifier in
                    // this branch.
                    val modifier = d0.n_2.b
                    val columnModifier =
                        androidx.compose.foundation.layout.a_2.k(modifier, 0.0f, Dimens.sectionSpacing, 1)
                    val columnPolicy = z.u_2.a(z.j.c, d0.b_2.v, composer, 0)
                    val composerImpl = composer as R.q_2
                    // The key hash is read from P before Z(). The W6.b_2.u check after the node
                    // setup compares L() with this earlier value.
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnContent = d0.a_2.d(composer, columnModifier)
                    val nodeFactory = B0.i_2.b
                    // After Z(), O selects l(nodeFactory) when true and i0() otherwise. Every box
                    // and column in this method repeats this sequence and is matched by a later
                    // p(true), so a new layout must keep the same nesting.
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    val setMeasurePolicy = B0.i_2.e
                    // R.d_2.V applies the measure policy, then the locals, then the modifier,
                    // using the B0.i_2 setters. The key hash step sits between the locals and the
                    // modifier.
                    R.d_2.V(setMeasurePolicy, composer, columnPolicy)
                    val setLocals = B0.i_2.d
                    R.d_2.V(setLocals, composer, columnLocals)
                    val setKeyHash = B0.i_2.f
                    // W6.b_2.u runs only when O is true or L() differs from the key hash read from
                    // P.
                    if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                        W6.b_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = B0.i_2.c
                    R.d_2.V(setModifier, composer, columnContent)
                    val titleStyle = TextStyles.title
                    val titleColor = k0.u_2.c
                    val horizontalPadding = Dimens.screenPadding
                    // The title string and TextStyles.title go to F1_2.b with padding from
                    // Dimens.screenPadding and Dimens.itemSpacing, on every path before the flag
                    // test.
                    F1_2.b(
                        "T\u00ecm ph\u1ee5 \u0111\u1ec1 online",
                        androidx.compose.foundation.layout.a_2.j(modifier, horizontalPadding, Dimens.itemSpacing),
                        titleColor, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 438, 1572864, 65528
                    )
                    // flag is tested first: when it is true, neither first nor second is read, so
                    // an error or subtitle list held there is ignored.
                    if (flag) {
                        composerImpl.V(-848706254)
                        val boxModifier = androidx.compose.foundation.layout.a_2.i(
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), Dimens.loadingPadding
                        )
                        val boxPolicy = z.o_2.e(d0.b_2.n, false)
                        val boxKeyHash = composerImpl.P
                        val boxLocals = composerImpl.m()
                        val boxContent = d0.a_2.d(composer, boxModifier)
                        composerImpl.Z()
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.i0()
                        }
                        R.d_2.V(setMeasurePolicy, composer, boxPolicy)
                        R.d_2.V(setLocals, composer, boxLocals)
                        if (composerImpl.O || composerImpl.L() != boxKeyHash) {
                            W6.b_2.u(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                        }
                        R.d_2.V(setModifier, composer, boxContent)
                        val colorSchemeLocal = O.I_2.a
                        // h1_2.a receives the a color of the O.G_2 value that k returns for
                        // O.I_2.a.
                        h1_2.a(null, (composerImpl.k(colorSchemeLocal) as O.G_2).a, 0.0f, 0L, 0, composer, 0, 29)
                        // p(true) matches the box's Z(), and p(false) matches the V(-848706254)
                        // call above.
                        composerImpl.p(true)
                        composerImpl.p(false)
                    } else {
                        // With flag false, a non-null first wins over the list. first must be a
                        // String or null, and second is cast only when first is null.
                        val error = first as String?
                        if (error != null) {
                            composerImpl.V(-848318165)
                            val bodyStyle = TextStyles.body
                            val colorSchemeLocal = O.I_2.a
                            // The error text takes the w color from the same O.G_2 lookup used in
                            // the flag box.
                            val errorColor = (composerImpl.k(colorSchemeLocal) as O.G_2).w
                            F1_2.b(
                                error, androidx.compose.foundation.layout.a_2.i(modifier, horizontalPadding), errorColor,
                                0L, null, null, null, 0L,
                                null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 1572864, 65528
                            )
                            composerImpl.p(false)
                        } else {
                            // second must be a SnapshotStateList. An empty one gives the fixed
                            // message, dimmed through k0.u_2.b with 0.65f of titleColor, and any
                            // other gives the list.
                            val subtitles = second as SnapshotStateList<*>
                            if (subtitles.isEmpty()) {
                                composerImpl.V(-847949172)
                                val bodyStyle = TextStyles.body
                                val dimmedColor = k0.u_2.b(0.65f, titleColor)
                                F1_2.b(
                                    "Kh\u00f4ng t\u00ecm th\u1ea5y ph\u1ee5 \u0111\u1ec1 cho phim n\u00e0y",
                                    androidx.compose.foundation.layout.a_2.i(modifier, horizontalPadding), dimmedColor,
                                    0L, null, null, null,
                                    0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 438, 1572864, 65528
                                )
                                composerImpl.p(false)
                            } else {
                                composerImpl.V(-847558944)
                                val listPadding = androidx.compose.foundation.layout.a_2.a(0.0f, Dimens.listSpacing, 1)
                                composerImpl.V(-1746271574)
                                // The list content is rebuilt when subtitles, onSelect or
                                // onDismiss compare as changed, or when L() returns Composer.Empty.
                                // Otherwise the value from L() is reused.
                                val subtitlesChanged = composerImpl.h(subtitles)
                                // third and fourth are cast only on this path, so they may hold
                                // other types when flag is true, when first is non-null or when
                                // second is empty.
                                val onSelect = third as Function1<*, *>
                                val selectChanged = subtitlesChanged or composerImpl.f(onSelect)
                                val onDismiss = fourth as Function0<*>
                                val invalid = selectChanged or composerImpl.f(onDismiss)
                                var listContent = composerImpl.L()
                                if (invalid || listContent === Composer.Empty) {
                                    listContent = SubtitleListContent(subtitles, onSelect, onDismiss, 4)
                                    composerImpl.f0(listContent)
                                }
                                val content = listContent as Function1<*, *>
                                composerImpl.p(false)
                                // The list content, reused or new, goes to l5.y_2.i together with
                                // listPadding.
                                l5.y_2.i(null, null, listPadding, false, null, null, null, false, content, composer, 384, 251)
                                // This p(false) matches V(-847558944), which wraps the inner
                                // V(-1746271574) to p(false) block.
                                composerImpl.p(false)
                            }
                        }
                    }
                    // Runs on every drawing path after whichever inner branch ran, and matches the
                    // column's Z().
                    composerImpl.p(true)
                }
                return Unit
            }
            // Builds a column inside a box that starts from layout c_2.c. The column holds the
            // search bar, a z.c_2.b call and one result section. The filter sheet is added after
            // the column's p(true), so it sits in the box beside the column.
            1 -> {
                val composer = composerValue as R.m_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as R.q_2).C()) {
                    composer.Q()
                } else {
                    // modifier is used only for the z.c_2.b call after the search bar; the box and
                    // column start from fillMaxSize.
                    val modifier = d0.n_2.b
                    val fillMaxSize: Modifier = androidx.compose.foundation.layout.c_2.c
                    val boxPolicy = z.o_2.e(d0.b_2.j, false)
                    val composerImpl = composer as R.q_2
                    val boxKeyHash = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxContent = d0.a_2.d(composer, fillMaxSize)
                    val nodeFactory = B0.i_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    val setMeasurePolicy = B0.i_2.e
                    R.d_2.V(setMeasurePolicy, composer, boxPolicy)
                    val setLocals = B0.i_2.d
                    R.d_2.V(setLocals, composer, boxLocals)
                    val setKeyHash = B0.i_2.f
                    if (composerImpl.O || composerImpl.L() != boxKeyHash) {
                        W6.b_2.u(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    val setModifier = B0.i_2.c
                    R.d_2.V(setModifier, composer, boxContent)
                    // The column modifier comes from z.c_2.f applied to fillMaxSize, not to the
                    // box's own modifier chain.
                    val columnModifier = z.c_2.f(fillMaxSize)
                    val columnPolicy = z.u_2.a(z.j.c, d0.b_2.v, composer, 0)
                    val columnKeyHash = composerImpl.P
                    val columnLocals = composerImpl.m()
                    val columnContent = d0.a_2.d(composer, columnModifier)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.i0()
                    }
                    R.d_2.V(setMeasurePolicy, composer, columnPolicy)
                    R.d_2.V(setLocals, composer, columnLocals)
                    if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                        W6.b_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    R.d_2.V(setModifier, composer, columnContent)
                    // fourth is typed as MutableState but read only as State, and every read of
                    // state.value is cast to SearchState. The branches below read state.value
                    // again instead of reusing one snapshot, so each test sees the value current
                    // at that read.
                    val state: State<*> = fourth as MutableState<Any?>
                    val query = (state.value as SearchState).query
                    composerImpl.V(5004770)
                    val viewModel = first as SearchViewModel
                    val viewModelChanged = composerImpl.h(viewModel)
                    var queryChangeRef = composerImpl.L()
                    // empty is read once and compared by identity in every block below.
                    val empty = Composer.Empty
                    // Each view model method reference is rebuilt only when viewModel compares as
                    // changed or L() returns Composer.Empty. Otherwise the value from L() is reused.
                    if (viewModelChanged || queryChangeRef === empty) {
                        queryChangeRef = viewModel::onQueryChange
                        composerImpl.f0(queryChangeRef)
                    }
                    composerImpl.p(false)
                    val onQueryChange = queryChangeRef as Function1<*, *>
                    composerImpl.V(1849434622)
                    var searchAction = composerImpl.L()
                    // This handler has no input to compare, so it is created only when L() returns
                    // Composer.Empty.
                    if (searchAction === empty) {
                        searchAction = EmptyCallback
                        composerImpl.f0(searchAction)
                    }
                    val onSearch = searchAction as Function0<*>
                    composerImpl.p(false)
                    composerImpl.V(5004770)
                    val openChanged = composerImpl.h(viewModel)
                    var openSheetRef = composerImpl.L()
                    if (openChanged || openSheetRef === empty) {
                        openSheetRef = viewModel::openFilterSheet
                        composerImpl.f0(openSheetRef)
                    }
                    composerImpl.p(false)
                    val onOpenFilters = openSheetRef as Function0<*>
                    composerImpl.V(5004770)
                    // Handlers built from navController follow the same block, f0 and reuse steps
                    // as the viewModel ones, with h(navController) as the test. Each block opens
                    // with V(5004770) and ends with p(false) before the next one opens.
                    val navController = second as r3.a_2
                    val navChanged = composerImpl.h(navController)
                    var backAction = composerImpl.L()
                    if (navChanged || backAction === empty) {
                        backAction = NavigationAction(navController, 2)
                        composerImpl.f0(backAction)
                    }
                    val onBack = backAction as Function0<*>
                    composerImpl.p(false)
                    // SearchBar receives !flag, whether the current filters are active, and third
                    // cast to FocusRequester, so third must be a FocusRequester in variant 1.
                    SearchComponents.SearchBar(
                        query, onQueryChange, onSearch, onOpenFilters, onBack, !flag,
                        (state.value as SearchState).filters.isActive(), third as FocusRequester, composer, 12583296
                    )
                    z.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifier, Dimens.itemSpacing))
                    val current = state.value as SearchState
                    // Suggestions win when the query has fewer than 2 characters and no filter is
                    // active. Query "a" with no filters shows them, while "a" with an active
                    // filter, or "ab", falls through to the tests below.
                    if (current.query.length < 2 && !current.filters.isActive()) {
                        composerImpl.V(1903605827)
                        val loading = (state.value as SearchState).loading
                        val suggestions = (state.value as SearchState).topSearches
                        composerImpl.V(5004770)
                        val suggestionNavChanged = composerImpl.h(navController)
                        var suggestionClick = composerImpl.L()
                        if (suggestionNavChanged || suggestionClick === empty) {
                            // Suggestion clicks and result clicks both use MovieClickHandler with
                            // navController, built with 13 here and with 14 for results.
                            suggestionClick = MovieClickHandler(navController, 13)
                            composerImpl.f0(suggestionClick)
                        }
                        val onSuggestionClick = suggestionClick as Function1<*, *>
                        composerImpl.p(false)
                        SearchComponents.SuggestionSection(loading, suggestions, onSuggestionClick, composer, 0)
                        composerImpl.p(false)
                    } else if ((state.value as SearchState).loading && (state.value as SearchState).results.isEmpty()) {
                        composerImpl.V(1903614652)
                        SearchComponents.LoadingState(composer, 0)
                        composerImpl.p(false)
                    } else if ((state.value as SearchState).error != null && (state.value as SearchState).results.isEmpty()) {
                        composerImpl.V(1903617479)
                        val error = (state.value as SearchState).error
                        SearchComponents.ErrorState(error!!, composer, 0)
                        composerImpl.p(false)
                    } else if ((state.value as SearchState).results.isEmpty()) {
                        composerImpl.V(1903619898)
                        SearchComponents.EmptyState(composer, 0)
                        composerImpl.p(false)
                    } else {
                        // Nonempty results always land here once the first test has failed,
                        // whatever loading or error hold.
                        composerImpl.V(1903621478)
                        val results = (state.value as SearchState).results
                        composerImpl.V(5004770)
                        val resultNavChanged = composerImpl.h(navController)
                        var resultClick = composerImpl.L()
                        if (resultNavChanged || resultClick === empty) {
                            resultClick = MovieClickHandler(navController, 14)
                            composerImpl.f0(resultClick)
                        }
                        val onResultClick = resultClick as Function1<*, *>
                        composerImpl.p(false)
                        SearchComponents.ResultList(results, onResultClick, composer, 0)
                        composerImpl.p(false)
                    }
                    // Closes the column after whichever result section ran.
                    composerImpl.p(true)
                    // This block opens on every path, even when the sheet is hidden, and the
                    // p(false) after the sheet closes it in both cases.
                    composerImpl.V(2117837350)
                    // When showFilterSheet is true, eight viewModel handlers are built, each in
                    // its own block, and passed to FilterSheet with sheetState, which is one read
                    // of state.value.
                    if ((state.value as SearchState).showFilterSheet) {
                        val sheetState = state.value as SearchState
                        composerImpl.V(5004770)
                        // Each of these blocks calls h(viewModel) again instead of reusing
                        // viewModelChanged from above the bar.
                        val closeChanged = composerImpl.h(viewModel)
                        var closeRef = composerImpl.L()
                        if (closeChanged || closeRef === empty) {
                            closeRef = viewModel::closeFilterSheet
                            composerImpl.f0(closeRef)
                        }
                        composerImpl.p(false)
                        val onClose = closeRef as Function0<*>
                        composerImpl.V(5004770)
                        val typeChanged = composerImpl.h(viewModel)
                        var typeRef = composerImpl.L()
                        if (typeChanged || typeRef === empty) {
                            typeRef = viewModel::setPendingType
                            composerImpl.f0(typeRef)
                        }
                        composerImpl.p(false)
                        val onTypeChange = typeRef as Function1<*, *>
                        composerImpl.V(5004770)
                        val categoryChanged = composerImpl.h(viewModel)
                        var categoryRef = composerImpl.L()
                        if (categoryChanged || categoryRef === empty) {
                            categoryRef = viewModel::setPendingCategory
                            composerImpl.f0(categoryRef)
                        }
                        composerImpl.p(false)
                        val onCategoryChange = categoryRef as Function1<*, *>
                        composerImpl.V(5004770)
                        val countryChanged = composerImpl.h(viewModel)
                        var countryRef = composerImpl.L()
                        if (countryChanged || countryRef === empty) {
                            countryRef = viewModel::setPendingCountry
                            composerImpl.f0(countryRef)
                        }
                        composerImpl.p(false)
                        val onCountryChange = countryRef as Function1<*, *>
                        composerImpl.V(5004770)
                        val yearChanged = composerImpl.h(viewModel)
                        var yearRef = composerImpl.L()
                        if (yearChanged || yearRef === empty) {
                            yearRef = viewModel::setPendingYear
                            composerImpl.f0(yearRef)
                        }
                        composerImpl.p(false)
                        val onYearChange = yearRef as Function1<*, *>
                        composerImpl.V(5004770)
                        val sortChanged = composerImpl.h(viewModel)
                        var sortRef = composerImpl.L()
                        if (sortChanged || sortRef === empty) {
                            sortRef = viewModel::setPendingSort
                            composerImpl.f0(sortRef)
                        }
                        composerImpl.p(false)
                        val onSortChange = sortRef as Function1<*, *>
                        composerImpl.V(5004770)
                        val resetChanged = composerImpl.h(viewModel)
                        var resetRef = composerImpl.L()
                        if (resetChanged || resetRef === empty) {
                            resetRef = viewModel::resetPendingFilters
                            composerImpl.f0(resetRef)
                        }
                        composerImpl.p(false)
                        val onReset = resetRef as Function0<*>
                        composerImpl.V(5004770)
                        val applyChanged = composerImpl.h(viewModel)
                        var applyRef = composerImpl.L()
                        if (applyChanged || applyRef === empty) {
                            applyRef = viewModel::applyFilters
                            composerImpl.f0(applyRef)
                        }
                        composerImpl.p(false)
                        SearchComponents.FilterSheet(
                            sheetState, onClose, onTypeChange, onCategoryChange, onCountryChange, onYearChange,
                            onSortChange, onReset, applyRef as Function0<*>, composer, 0
                        )
                    }
                    composerImpl.p(false)
                    // This p(true) matches the outer box's Z(), after the sheet block.
                    composerImpl.p(true)
                }
                return Unit
            }
            else -> {
                // Any variant other than 0 and 1 lands here: first must be a CoroutineScope,
                // second an UpdateInfo, third an ApkInstaller and fourth a MutableState holding an
                // UpdateState.
                val composer = composerValue as R.m_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as R.q_2).C()) {
                    composer.Q()
                } else {
                    val state = fourth as MutableState<Any?>
                    // The when is exhaustive over UpdateState, and Downloading and
                    // Verifying share one label.
                    val label = when (val current = state.value as UpdateState) {
                        is Downloading, is Verifying -> "\u0110ang t\u1ea3i..."
                        is ReadyState -> "\u0110\u00e3 s\u1eb5n s\u00e0ng"
                        is Failed -> "Th\u1eed l\u1ea1i"
                        AvailableState -> "C\u1eadp nh\u1eadt ngay"
                    }
                    val composerImpl = composer as R.q_2
                    composerImpl.V(-1224400529)
                    val busy = flag
                    val busyChanged = composerImpl.g(busy)
                    val scope = first as CoroutineScope
                    // The action is rebuilt when g(busy), h(scope), h(info) or f(installer) is
                    // true, or when L() returns Composer.Empty. fourth is not among these tests,
                    // so a different state object alone keeps the earlier action and its old
                    // state.
                    val inputsChanged = busyChanged or composerImpl.h(scope) or composerImpl.h(second as UpdateInfo)
                    val installer = third as ApkInstaller
                    val invalid = inputsChanged or composerImpl.f(installer)
                    var clickAction = composerImpl.L()
                    if (invalid || clickAction === Composer.Empty) {
                        val info = second as UpdateInfo
                        // busy and busyNow both read flag, which is a val, so they always agree.
                        val busyNow = flag
                        val action = UpdateButtonAction(busyNow, scope, info, installer, state)
                        composerImpl.f0(action)
                        clickAction = action
                    }
                    val onClick = clickAction as Function0<*>
                    composerImpl.p(false)
                    // The button is enabled only when flag is false and the state is not
                    // ReadyState. For example, Failed with flag false is enabled, while
                    // ReadyState never is.
                    android.support.v4.media.session.b_2.f(
                        label, onClick, null,
                        !busy && (state.value as UpdateState) !is ReadyState, null, false, composerImpl, 196608, 20
                    )
                }
                return Unit
            }
        }
    }
}
