package app.player.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.painter.Painter
import O.F1_2
import O.h1_2
import O.j1_2

import R.R0_2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState

import actions.ActionContent
import actions.ActionHost
import actions.ScreenAction
import androidx.compose.ui.Modifier
import comingsoon.ComingSoonScreen
import common.ValueProvider
import icons.AppIcons
import navigation.NavAction
import selection.ApplySelection
import selection.SelectOption
import selection.SelectionContent
import ui.theme.AccentColors
import ui.theme.AppTextStyles
import ui.theme.Spacing
import ui.theme.StatusColors
import ui.theme.SurfaceColors
import app.update.UpdateState
import app.update.ReadyState
import app.update.Downloading
import app.update.Failed
import app.update.AvailableState
import app.update.UpdateInfo
import app.update.Verifying

import com.valberen.mobile.api.dto.SeasonDto

/**
 * One function object whose kind picks which of six composable bodies runs. Kinds 0 to 5 each have
 * their own branch, and any other kind, including negatives, falls through to the update-dialog
 * body. composerValue must be an R.m_2 and changed a Number. invoke always returns Unit.
 */
class ScreenLambda : (Any?, Any?) -> Any? {
    /**
     * Fixed at construction and read only by the when in invoke, so one instance always runs the
     * same branch. No range check is made here: an out-of-range value only shows up as the update
     * body being drawn.
     */
    @JvmField
    val kind: Int

    /**
     * The type of data depends on kind. 0 takes a Painter, 1 a ComingSoonScreen, 2 a SeasonDto, 3 a
     * function of one argument, 4 a List of String pairs, 5 an ActionHost, and any other kind an
     * UpdateInfo. A mismatch throws ClassCastException when invoked, not when constructed.
     */
    @JvmField
    val data: Any?

    @JvmField
    val extra: Any?

    constructor(data: Any?, kind: Int, extra: Any?) {
        // All three fields are stored exactly as passed, with no checks. extra's expected type
        // also depends on kind: a String label for 0 and 2, an r3.a_2 for 1, and a MutableState
        // for 3, 4, 5 and the else branch. In kind 4 that state's value must be a String or null,
        // and in the else branch an UpdateState. As with data, a wrong type only fails inside
        // invoke.
        this.kind = kind
        this.data = data
        this.extra = extra
    }

    /**
     * Fixes kind to 2, the season-row body. The title is taken first but ends up in extra, where
     * that branch reads it as the label text. The season goes into data, where only its selected
     * flag is read.
     */
    constructor(title: String, season: SeasonDto) : this(
        data = season,
        kind = 2,
        extra = title,
    )

    /**
     * Covers the casts in invoke to function types, MutableState<Any?> and List<Pair<*, *>>, whose
     * type arguments cannot be checked when the code runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerValue: Any?, changed: Any?): Any? {
        // Every branch returns Unit itself, so the when is used only as a statement. Each branch
        // starts by casting composerValue to R.m_2 and reading changed as a Number, so wrong
        // argument types throw before anything is drawn.
        when (kind) {
            0 -> {
                // Only the low two bits of changed matter for the skip test. For example, changed
                // = 6 gives 6 and 3 = 2, so Q() runs when C() is true. changed = 0, 1, 3 or 7
                // always takes the drawing path, and C() is not even called because &&
                // short-circuits.
                val composer = composerValue as R.m_2
                // Skip when nothing changed and the composer allows skipping.
                if (((changed as Number).toInt() and 3) == 2 && (composer as R.q_2).C()) {
                    composer.Q()
                } else {
                    // The else branch reads the same k0.u_2.c value as the base colour for its
                    // text, and scales its alpha there with k0.u_2.b.
                    val tint = k0.u_2.c
                    // c_2.j is applied to the d0.n_2.b value with a single size. The kind-1 body
                    // uses the same call with 96f for its icon box and 48f for the icon itself.
                    val iconModifier = androidx.compose.foundation.layout.c_2.j(d0.n_2.b, 24f)
                    val label = extra as String
                    // The painter comes from data and the label from extra, which is cast just
                    // before this call. So a non-String extra throws before the data cast is
                    // reached. The trailing ints are passed through unchanged.
                    O.Y_2.a(
                        data as Painter,
                        label,
                        iconModifier,
                        tint,
                        composer,
                        3456,
                        0,
                    )
                }
                // Returned on both the skip path and the drawing path.
                return Unit
            }

            // Draws a full-size column. It holds a header that gets the screen title and a back
            // callback, then a centred box containing a padded inner column with an icon on a
            // tinted backdrop, a fixed heading and the screen's description.
            1 -> {
                val composer = composerValue as R.m_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as R.q_2).C()) {
                    composer.Q()
                } else {
                    // modifierCompanion is the base that every smaller modifier in this body is
                    // built from. fillMaxSize is reused unchanged for the centred box below.
                    val modifierCompanion = d0.n_2.b
                    val fillMaxSize: Modifier = androidx.compose.foundation.layout.c_2.c
                    val columnModifier = z.c_2.f(fillMaxSize)
                    // The measure policy is built before the node sequence starts, because the
                    // sequence passes it to the first setter.
                    val columnMeasurePolicy = z.u_2.a(z.j.c, d0.b_2.v, composer, 0)
                    val composerImpl = composer as R.q_2
                    // Each layout node in this file follows the same order. Read P and m(), build
                    // the modifier chain with d_2.d, and call Z(). Then call l(applyCallback) when
                    // O is true, or i0() when it is false. Then pass the policy, locals and
                    // modifier through R.d_2.V with the matching B0.i_2 setter. The key-hash
                    // setter runs only when O is true or L() differs from the hash read at the
                    // start. Every node opened this way is later matched by a p(true).
                    val columnKeyHash = composerImpl.P
                    val columnLocals: CompositionLocalMap = composerImpl.m()
                    val columnModifierChain = d0.a_2.d(composer, columnModifier)
                    val applyCallback = B0.i_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(applyCallback)
                    } else {
                        composerImpl.i0()
                    }
                    val setMeasurePolicy = B0.i_2.e
                    R.d_2.V(setMeasurePolicy, composer, columnMeasurePolicy)
                    val setLocals = B0.i_2.d
                    R.d_2.V(setLocals, composer, columnLocals)
                    val setKeyHash = B0.i_2.f
                    if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                        W6.b_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = B0.i_2.c
                    R.d_2.V(setModifier, composer, columnModifierChain)

                    // The same ComingSoonScreen supplies both texts in this body: title goes to
                    // the header, and description is read further down for the body text.
                    val continueItem = data as ComingSoonScreen
                    val title = continueItem.title
                    // V(5004770) is matched by the p(false) right after the back action is
                    // resolved. The update branch uses the same key around its progress provider.
                    composerImpl.V(5004770)
                    val navigator = extra as r3.a_2
                    // This branch and kind 5 test their key object with h(...), while kinds 3 and
                    // 4 and the update branch use f(...).
                    val navigatorChanged = composerImpl.h(navigator)
                    var backAction = composerImpl.L()
                    // A new NavAction is built only when the navigator differs according to h(...)
                    // or the slot read by L() is Composer.Empty. Otherwise the earlier instance is handed
                    // to the back handler unchanged.
                    if (navigatorChanged || backAction === Composer.Empty) {
                        // Stored with f0, so later passes read the same instance back through L()
                        // instead of allocating a new one.
                        backAction = NavAction(navigator, 13)
                        composerImpl.f0(backAction)
                    }
                    // The cast fails if the slot holds an object that is not a function of no
                    // arguments.
                    val onBack = backAction as () -> Any?
                    composerImpl.p(false)
                    // The header is emitted inside the outer column, before the centred box, so it
                    // sits above the content.
                    x6.l_2.g(title, onBack, composer, 0)

                    // The box uses d0.b_2.n with false and the unwrapped fillMaxSize chain. The
                    // outer column, by contrast, wraps fillMaxSize in z.c_2.f.
                    val center = d0.b_2.n
                    val boxMeasurePolicy = z.o_2.e(center, false)
                    val boxKeyHash = composerImpl.P
                    val boxLocals: CompositionLocalMap = composerImpl.m()
                    val boxModifierChain = d0.a_2.d(composer, fillMaxSize)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(applyCallback)
                    } else {
                        composerImpl.i0()
                    }
                    R.d_2.V(setMeasurePolicy, composer, boxMeasurePolicy)
                    R.d_2.V(setLocals, composer, boxLocals)
                    if (composerImpl.O || composerImpl.L() != boxKeyHash) {
                        W6.b_2.u(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    R.d_2.V(setModifier, composer, boxModifierChain)

                    // The inner column is padded by Spacing.xxxl on the companion and aligned with
                    // d0.b_2.w. Its policy gets flag 54, where the outer column got 0.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.i(modifierCompanion, Spacing.xxxl)
                    val centerHorizontally = d0.b_2.w
                    val innerColumnMeasurePolicy = z.u_2.a(z.j.e, centerHorizontally, composer, 54)
                    val innerColumnKeyHash = composerImpl.P
                    val innerColumnLocals: CompositionLocalMap = composerImpl.m()
                    val innerColumnModifierChain = d0.a_2.d(composer, paddedModifier)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(applyCallback)
                    } else {
                        composerImpl.i0()
                    }
                    R.d_2.V(setMeasurePolicy, composer, innerColumnMeasurePolicy)
                    R.d_2.V(setLocals, composer, innerColumnLocals)
                    if (composerImpl.O || composerImpl.L() != innerColumnKeyHash) {
                        W6.b_2.u(innerColumnKeyHash, composerImpl, innerColumnKeyHash, setKeyHash)
                    }
                    R.d_2.V(setModifier, composer, innerColumnModifierChain)

                    // b_2.z combines the 96f square with G.e_2.a, and the backdrop colour is
                    // layered on top of that result.
                    val iconBoxModifier = android.support.v4.media.session.b_2.z(
                        androidx.compose.foundation.layout.c_2.j(modifierCompanion, 96f),
                        G.e_2.a,
                    )
                    // Every k(colorSchemeLocal) read in this file is cast to O.G_2, and a field is
                    // picked from it. This body uses .a, .o and .s, kind 2 uses .a and .q, and the
                    // update branch uses .w.
                    val colorSchemeLocal: R0_2 = O.I_2.a
                    // The backdrop uses the .a colour scaled to 0.12f by k0.u_2.b. The icon drawn
                    // inside uses that same .a colour at full strength, so both follow one theme
                    // value.
                    val backdropModifierChain = androidx.compose.foundation.a_2.b(
                        iconBoxModifier,
                        k0.u_2.b(0.12f, (composerImpl.k(colorSchemeLocal) as O.G_2).a),
                        k0.M.a,
                    )
                    val iconBoxMeasurePolicy = z.o_2.e(center, false)
                    val iconBoxKeyHash = composerImpl.P
                    val iconBoxLocals: CompositionLocalMap = composerImpl.m()
                    val iconBoxModifierChain = d0.a_2.d(composer, backdropModifierChain)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(applyCallback)
                    } else {
                        composerImpl.i0()
                    }
                    R.d_2.V(setMeasurePolicy, composer, iconBoxMeasurePolicy)
                    R.d_2.V(setLocals, composer, iconBoxLocals)
                    if (composerImpl.O || composerImpl.L() != iconBoxKeyHash) {
                        W6.b_2.u(iconBoxKeyHash, composerImpl, iconBoxKeyHash, setKeyHash)
                    }
                    R.d_2.V(setModifier, composer, iconBoxModifierChain)

                    // V(522248625) and the p(false) after it bracket only the icon lookup.
                    composerImpl.V(522248625)
                    // AppIcons.upcoming.value must be an I6.e_2, otherwise the cast throws here.
                    val thumbnail = I6.o_2.b(AppIcons.upcoming.value as I6.e_2, composerImpl, 0)
                    composerImpl.p(false)
                    val accentTextColor = (composerImpl.k(colorSchemeLocal) as O.G_2).a
                    // Passes null where the kind-0 body passes its label, with a 48f size and the
                    // accent colour.
                    O.Y_2.a(
                        thumbnail,
                        null,
                        androidx.compose.foundation.layout.c_2.j(modifierCompanion, 48f),
                        accentTextColor,
                        composer,
                        432,
                        0,
                    )
                    // Closes the icon box. The spacer and both texts that follow are siblings of
                    // that box in the inner column.
                    composerImpl.p(true)

                    // The gap between the icon box and the heading uses Spacing.xxl, with c_2.d
                    // applied to the companion.
                    z.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, Spacing.xxl))
                    val titleStyle = AppTextStyles.title
                    // The heading text is a fixed literal drawn in the .o colour. Its tenth
                    // argument, V0.i_2(3), is the same value passed to the description below.
                    F1_2.b(
                        "S\u1eafp ra m\u1eaft",
                        null,
                        (composerImpl.k(colorSchemeLocal) as O.G_2).o,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        V0.i_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle,
                        composer,
                        6,
                        1_572_864,
                        65_018,
                    )
                    // A Spacing.sm spacer separates the heading from the description.
                    z.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, Spacing.sm))
                    val bodyStyle = AppTextStyles.body
                    val descriptionColor = (composerImpl.k(colorSchemeLocal) as O.G_2).s
                    val centered = V0.i_2(3)
                    // This call differs from the heading's only in text, colour (.s) and style
                    // (body), and in passing 0 instead of 6 as the first int.
                    F1_2.b(
                        continueItem.description,
                        null,
                        descriptionColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        centered,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodyStyle,
                        composer,
                        0,
                        1_572_864,
                        65_018,
                    )
                    // These three p(true) calls close, in reverse order of opening, the inner
                    // column, the centred box and the outer column.
                    composerImpl.p(true)
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
                // Returned on both the skip and drawing paths.
                return Unit
            }

            // Draws one season label. The text comes from extra, while the season in data decides
            // both colour and weight.
            2 -> {
                val composer = composerValue as R.m_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as R.q_2).C()) {
                    composer.Q()
                } else {
                    // Only season.selected is read. Its value picks the V key and colour below,
                    // and separately the font weight.
                    val season = data as SeasonDto
                    val selected = season.selected
                    val textColor: Long
                    // A selected season uses colour .a and weight FontWeight.SemiBold. An unselected season
                    // uses .q and FontWeight.Normal. Each branch opens its own V key, so the two paths
                    // never share a group.
                    if (selected) {
                        val composerImpl = composer as R.q_2
                        composerImpl.V(1421957887)
                        textColor = (composerImpl.k(O.I_2.a) as O.G_2).a
                        composerImpl.p(false)
                    } else {
                        val composerImpl = composer as R.q_2
                        composerImpl.V(1421960033)
                        textColor = (composerImpl.k(O.I_2.a) as O.G_2).q
                        composerImpl.p(false)
                    }
                    // Because fontWeight and textColor read the same flag, a selected season
                    // always gets both .a and SemiBold, and never one without the other.
                    val fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal
                    // Unlike the other texts in this file, this one passes null for the style and
                    // sets only colour and weight.
                    F1_2.b(
                        extra as String,
                        null,
                        textColor,
                        0L,
                        null,
                        fontWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131034,
                    )
                }
                return Unit
            }

            // Draws one button whose click applies the selection through ApplySelection.
            3 -> {
                val composer = composerValue as R.m_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as R.q_2).C()) {
                    composer.Q()
                } else {
                    val composerImpl = composer as R.q_2
                    composerImpl.V(-1633490746)
                    // The cast to a function of one argument is unchecked. A wrong data type fails
                    // only when ApplySelection or the button later calls it.
                    val onApply = data as (Any?) -> Any?
                    val applyChanged = composerImpl.f(onApply)
                    var applyAction = composerImpl.L()
                    // The ApplySelection is rebuilt only when onApply differs according to f(...)
                    // or the slot is Composer.Empty. A changed extra alone does not rebuild it.
                    if (applyChanged || applyAction === Composer.Empty) {
                        // The instance captures extra's state at creation. A later ScreenLambda
                        // with the same onApply but a different state keeps using the stored one.
                        applyAction = ApplySelection(onApply, extra as MutableState<Any?>, 1)
                        composerImpl.f0(applyAction)
                    }
                    val onClick = applyAction as () -> Any?
                    composerImpl.p(false)
                    // The button receives only the click callback and SelectionContent.applyLabel.
                    // Every other optional argument is left null or false, and kind 5 uses the
                    // same call shape.
                    O.i0_2.g(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        SelectionContent.applyLabel,
                        composerImpl,
                        805_306_368,
                    )
                }
                return Unit
            }

            // Draws a column with one row per option in data. The value of the MutableState in
            // extra marks which option is selected.
            4 -> {
                val composer = composerValue as R.m_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as R.q_2).C()) {
                    composer.Q()
                } else {
                    val modifierCompanion = d0.n_2.b
                    val columnMeasurePolicy = z.u_2.a(z.j.c, d0.b_2.v, composer, 0)
                    val composerImpl = composer as R.q_2
                    val columnKeyHash = composerImpl.P
                    val columnLocals: CompositionLocalMap = composerImpl.m()
                    // The column's modifier chain uses only the companion, with no size modifier,
                    // unlike the kind-1 column.
                    val columnModifierChain = d0.a_2.d(composer, modifierCompanion)
                    val applyCallback = B0.i_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(applyCallback)
                    } else {
                        composerImpl.i0()
                    }
                    R.d_2.V(B0.i_2.e, composer, columnMeasurePolicy)
                    R.d_2.V(B0.i_2.d, composer, columnLocals)
                    val setKeyHash = B0.i_2.f
                    if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                        W6.b_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    R.d_2.V(B0.i_2.c, composer, columnModifierChain)

                    // V(-1736985768) wraps the whole loop and is closed by the p(false) after it.
                    // An empty list therefore still opens and closes this pair while drawing no
                    // rows.
                    composerImpl.V(-1736985768)
                    // One clickable row with a radio button per (id, label) option.
                    for (option in data as List<Pair<*, *>>) {
                        // Both parts of each pair must be Strings, or the cast throws mid-loop
                        // after earlier rows have been emitted. Duplicate ids produce separate
                        // rows, and all of them show as selected together.
                        val optionId = option.first as String
                        val optionLabel = option.second as String
                        // The clickable row spans the full width (1.0f). The click is attached
                        // before the vertical padding is added.
                        val fillWidthModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                        // The same key, -1633490746, is used for the row click, for the radio
                        // click below, and in kinds 3 and 5. Each use is closed by its own
                        // p(false).
                        composerImpl.V(-1633490746)
                        val idChanged = composerImpl.f(optionId)
                        var selectAction = composerImpl.L()
                        val empty = Composer.Empty
                        // Re-read from extra on every iteration. Every SelectOption in the loop
                        // shares this one state, which isSelected also reads.
                        val selectedState = extra as MutableState<Any?>
                        if (idChanged || selectAction === empty) {
                            // The row click and the radio button get separate SelectOption
                            // instances. Both use the same id and state and differ only in the
                            // last argument (0 versus 1). Each is rebuilt only when the id changes
                            // according to f(...) or the slot is Composer.Empty.
                            selectAction = SelectOption(optionId, selectedState, 0)
                            composerImpl.f0(selectAction)
                        }
                        val onRowClick = selectAction as () -> Any?
                        composerImpl.p(false)
                        // a_2.f takes 7, the click callback and the full-width modifier, with null
                        // and false for the rest.
                        val rowClickModifier = androidx.compose.foundation.a_2.f(
                            7,
                            onRowClick,
                            fillWidthModifier,
                            null,
                            false,
                        )
                        val rowSpacing = Spacing.sm
                        // a_2.k applies rowSpacing with 0.0f and 1. The same rowSpacing is later
                        // used for the spacer between the radio button and the label.
                        val rowModifier = androidx.compose.foundation.layout.a_2.k(rowClickModifier, 0.0f, rowSpacing, 1)
                        val centerVertically = d0.b_2.t
                        // The row uses z.j.a with d0.b_2.t and flag 48, the same arguments as the
                        // row in the update branch's verifying state.
                        val rowMeasurePolicy = z.P_2.a(z.j.a, centerVertically, composer, 48)
                        val rowKeyHash = composerImpl.P
                        val rowLocals: CompositionLocalMap = composerImpl.m()
                        val rowModifierChain = d0.a_2.d(composer, rowModifier)
                        val rowApplyCallback = B0.i_2.b
                        composerImpl.Z()
                        if (composerImpl.O) {
                            composerImpl.l(rowApplyCallback)
                        } else {
                            composerImpl.i0()
                        }
                        R.d_2.V(B0.i_2.e, composer, rowMeasurePolicy)
                        R.d_2.V(B0.i_2.d, composer, rowLocals)
                        val rowSetKeyHash = B0.i_2.f
                        if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                            W6.b_2.u(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash)
                        }
                        R.d_2.V(B0.i_2.c, composer, rowModifierChain)

                        // The state's value is cast to String? and compared with the id. With the
                        // value "hd" and ids "sd" and "hd", only the second row is true. A null
                        // value selects no row, and a non-String value throws.
                        val isSelected = (selectedState.value as String?) == optionId
                        composerImpl.V(-1633490746)
                        val idChangedAgain = composerImpl.f(optionId)
                        var radioAction = composerImpl.L()
                        if (idChangedAgain || radioAction === empty) {
                            radioAction = SelectOption(optionId, selectedState, 1)
                            composerImpl.f0(radioAction)
                        }
                        val onRadioClick = radioAction as () -> Any?
                        composerImpl.p(false)
                        // The radio button gets isSelected and its own SelectOption, whose last
                        // argument is 1 rather than the row's 0.
                        j1_2.a(isSelected, onRadioClick, null, false, null, null, composer, 0)
                        // This spacer uses c_2.n with rowSpacing, a different size call from the
                        // c_2.d spacers used elsewhere.
                        z.c_2.b(composer, androidx.compose.foundation.layout.c_2.n(modifierCompanion, rowSpacing))
                        val labelStyle = AppTextStyles.body
                        val colorSchemeLocal: R0_2 = O.I_2.a
                        // The option label is drawn in the .o colour with the body style.
                        F1_2.b(
                            optionLabel,
                            null,
                            (composerImpl.k(colorSchemeLocal) as O.G_2).o,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            labelStyle,
                            composer,
                            0,
                            1_572_864,
                            65_530,
                        )
                        // Closes this option's row before the next iteration opens another.
                        composerImpl.p(true)
                    }
                    // p(false) closes the V around the loop, and p(true) then closes the column.
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
                return Unit
            }

            // Draws one confirm button. Its action is built from the ActionHost in data and the
            // state in extra.
            5 -> {
                val composer = composerValue as R.m_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as R.q_2).C()) {
                    composer.Q()
                } else {
                    val composerImpl = composer as R.q_2
                    composerImpl.V(-1633490746)
                    // The host is tested with h(...), like the navigator in kind 1.
                    val host = data as ActionHost
                    val hostChanged = composerImpl.h(host)
                    var confirmAction = composerImpl.L()
                    // The ScreenAction is rebuilt only when the host differs according to h(...)
                    // or the slot is Composer.Empty. A changed extra alone does not replace the action
                    // that holds it.
                    if (hostChanged || confirmAction === Composer.Empty) {
                        // ScreenAction receives the host, the fixed 17 and the state, and is
                        // stored with f0 so it is reused while the host is unchanged.
                        confirmAction = ScreenAction(host, 17, extra as MutableState<Any?>)
                        composerImpl.f0(confirmAction)
                    }
                    val onConfirm = confirmAction as () -> Any?
                    composerImpl.p(false)
                    // This is the same call shape as kind 3's button, with
                    // ActionContent.confirmLabel as the content.
                    O.i0_2.g(
                        onConfirm,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ActionContent.confirmLabel,
                        composerImpl,
                        805_306_368,
                    )
                }
                return Unit
            }

            else -> {
                // Any kind other than 0 to 5 lands here. It draws a column with a summary,
                // optional notes panel, optional size line, and one block chosen by the current
                // UpdateState.
                val composer = composerValue as R.m_2
                if (((changed as Number).toInt() and 3) == 2 && (composer as R.q_2).C()) {
                    composer.Q()
                } else {
                    val modifierCompanion = d0.n_2.b
                    val columnMeasurePolicy = z.u_2.a(z.j.c, d0.b_2.v, composer, 0)
                    val composerImpl = composer as R.q_2
                    val columnKeyHash = composerImpl.P
                    val columnLocals: CompositionLocalMap = composerImpl.m()
                    val columnModifierChain = d0.a_2.d(composer, modifierCompanion)
                    val applyCallback = B0.i_2.b
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(applyCallback)
                    } else {
                        composerImpl.i0()
                    }
                    val setMeasurePolicy = B0.i_2.e
                    R.d_2.V(setMeasurePolicy, composer, columnMeasurePolicy)
                    val setLocals = B0.i_2.d
                    R.d_2.V(setLocals, composer, columnLocals)
                    val setKeyHash = B0.i_2.f
                    if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                        W6.b_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = B0.i_2.c
                    R.d_2.V(setModifier, composer, columnModifierChain)

                    // Fields read from info are mandatory, notes and sizeBytes. Nothing else from
                    // it affects what is drawn.
                    val info = data as UpdateInfo
                    // The two summary texts depend only on info.mandatory. Nothing else about the
                    // update changes which one is shown.
                    val summary = if (info.mandatory) {
                        "B\u1ea3n n\u00e0y b\u1eaft bu\u1ed9c c\u1eadp nh\u1eadt \u0111\u1ec3 ti\u1ebfp t\u1ee5c s\u1eed d\u1ee5ng."
                    } else {
                        "C\u1eadp nh\u1eadt \u0111\u1ec3 nh\u1eadn t\u00ednh n\u0103ng m\u1edbi + s\u1eeda l\u1ed7i."
                    }
                    // The summary uses the body style and k0.u_2.c at 0.85f alpha. The notes use
                    // the same base at 0.7f and the size line at 0.5f.
                    val bodyStyle = AppTextStyles.body
                    val white = k0.u_2.c
                    F1_2.b(
                        summary,
                        null,
                        k0.u_2.b(0.85f, white),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodyStyle,
                        composer,
                        384,
                        1_572_864,
                        65_530,
                    )

                    // Starts null and becomes non-null only when the reported size is positive.
                    // That null is what decides whether the size line is drawn.
                    var sizeBytes: Number? = null
                    // Blank notes count as absent. For example, "   " becomes null, and the panel
                    // is skipped.
                    var changelog: String? = info.notes
                    if (changelog == null || changelog.isBlank()) {
                        changelog = null
                    }
                    // V(-237147371) and the p(false) after the panel are run whether or not notes
                    // exist, so both paths keep the same pairing.
                    composerImpl.V(-237147371)
                    if (changelog != null) {
                        // Spacing.sm is used twice here, as the spacer height above the panel and
                        // as the panel's inner padding.
                        val panelPadding = Spacing.sm
                        z.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, panelPadding))
                        // The panel spans full width and is combined with G.e_2.a(8). It then gets
                        // SurfaceColors.panel with k0.M.a, and the padding is added last, inside
                        // that background.
                        val panelModifier = androidx.compose.foundation.layout.a_2.i(
                            androidx.compose.foundation.a_2.b(
                                android.support.v4.media.session.b_2.z(
                                    androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
                                    G.e_2.a(8),
                                ),
                                SurfaceColors.panel,
                                k0.M.a,
                            ),
                            panelPadding,
                        )
                        // A single box aligned with d0.b_2.j holds the notes text.
                        val panelMeasurePolicy = z.o_2.e(d0.b_2.j, false)
                        val panelKeyHash = composerImpl.P
                        val panelLocals: CompositionLocalMap = composerImpl.m()
                        val panelModifierChain = d0.a_2.d(composer, panelModifier)
                        composerImpl.Z()
                        if (composerImpl.O) {
                            composerImpl.l(applyCallback)
                        } else {
                            composerImpl.i0()
                        }
                        R.d_2.V(setMeasurePolicy, composer, panelMeasurePolicy)
                        R.d_2.V(setLocals, composer, panelLocals)
                        if (composerImpl.O || composerImpl.L() != panelKeyHash) {
                            W6.b_2.u(panelKeyHash, composerImpl, panelKeyHash, setKeyHash)
                        }
                        R.d_2.V(setModifier, composer, panelModifierChain)
                        val captionStyle = AppTextStyles.caption
                        // The notes are drawn in full with no line limit, at 0.7f alpha of the
                        // shared base colour.
                        F1_2.b(
                            changelog,
                            null,
                            k0.u_2.b(0.7f, white),
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            captionStyle,
                            composer,
                            384,
                            1_572_864,
                            65_530,
                        )
                        // Closes the panel box. The p(false) after the if then closes the V.
                        composerImpl.p(true)
                    }
                    composerImpl.p(false)

                    // Zero or negative sizes are treated like a missing size. Note that toLong
                    // truncates, so a fractional value such as 0.5 also becomes 0 and is hidden.
                    val rawSize: Number? = info.sizeBytes
                    if (rawSize != null && rawSize.toLong() > 0L) {
                        sizeBytes = rawSize
                    }
                    // V(-237124655) is paired with the p(false) after the size block on both
                    // paths.
                    composerImpl.V(-237124655)
                    if (sizeBytes != null) {
                        // For example: 500 gives "500 B"; 1536 gives "1 KB", since integer
                        // division drops the rest; 1572864 leaves a remainder of 524288, and
                        // 524288 * 10 / 1048576 = 5, giving "1.5 MB"; 10485759 gives "9.9 MB",
                        // because the digit is truncated, not rounded. W6.b_2.j receives the fixed
                        // prefix and this text.
                        val longValue = sizeBytes.toLong()
                        z.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, Spacing.sm))
                        // Bytes below 1 KB, whole KB below 1 MB, otherwise MB with one decimal.
                        val sizeLabel = W6.b_2.j(
                            "K\u00edch th\u01b0\u1edbc: ",
                            if (longValue < 1024L) {
                                "$longValue B"
                            } else if (longValue < 1048576L) {
                                "${longValue / 1024} KB"
                            } else {
                                "${longValue / 1048576L}.${longValue % 1048576L * 10L / 1048576L} MB"
                            },
                        )
                        val captionStyle = AppTextStyles.caption
                        // The size line is the faintest text in this body, at 0.5f alpha, with the
                        // caption style.
                        F1_2.b(
                            sizeLabel,
                            null,
                            k0.u_2.b(0.5f, white),
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            captionStyle,
                            composer,
                            384,
                            1_572_864,
                            65_530,
                        )
                    }
                    composerImpl.p(false)

                    // The extra of the update branch must hold an UpdateState. It is read once
                    // here, and exactly one of the five branches below renders from that single
                    // value.
                    val value = (extra as MutableState<Any?>).value as UpdateState
                    // Each state below opens its own V key and closes it with p(false), so the
                    // groups of different states never overlap.
                    if (value is Downloading) {
                        composerImpl.V(1239576333)
                        z.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, Spacing.lg))
                        // The percentage is truncated, not rounded. For example, progress 0.456
                        // gives 45.6, which becomes 45. Values above 1 would show more than 100.
                        val progressLabel = "\u0110ang t\u1ea3i " + (value.progress * 100).toInt() + "%"
                        val labelStyle = AppTextStyles.label
                        val accent = AccentColors.primary
                        F1_2.b(
                            progressLabel,
                            null,
                            accent,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            labelStyle,
                            composer,
                            384,
                            1_572_864,
                            65_530,
                        )
                        z.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, Spacing.xs))
                        composerImpl.V(5004770)
                        val valueChanged = composerImpl.f(value)
                        var progressProvider = composerImpl.L()
                        // A new ValueProvider is built only when value differs according to f(...)
                        // or the slot read by L() is Composer.Empty. Otherwise the instance stored
                        // earlier is reused.
                        if (valueChanged || progressProvider === Composer.Empty) {
                            // The stored ValueProvider keeps the Downloading value it was built
                            // with. It is replaced only when f(value) reports a change or the slot
                            // is empty.
                            progressProvider = ValueProvider(10, value)
                            composerImpl.f0(progressProvider)
                        }
                        val progress = progressProvider as () -> Any?
                        composerImpl.p(false)
                        // The bar gets the provider rather than a number, spans full width, and
                        // uses the same accent colour as the label above it.
                        h1_2.b(
                            progress,
                            androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
                            accent,
                            SurfaceColors.track,
                            0,
                            0.0f,
                            null,
                            composer,
                            3504,
                        )
                        // Closes V(1239576333). No layout node was opened in this state, so no
                        // p(true) is needed.
                        composerImpl.p(false)
                    } else if (value is Verifying) {
                        // This state draws a row with an indicator 20f in size, a spacer and a
                        // fixed text. It is the only state here that opens its own layout node.
                        composerImpl.V(1240417146)
                        z.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, Spacing.lg))
                        val centerVertically = d0.b_2.t
                        val rowMeasurePolicy = z.P_2.a(z.j.a, centerVertically, composer, 48)
                        val rowKeyHash = composerImpl.P
                        val rowLocals: CompositionLocalMap = composerImpl.m()
                        val rowModifierChain = d0.a_2.d(composer, modifierCompanion)
                        composerImpl.Z()
                        if (composerImpl.O) {
                            composerImpl.l(applyCallback)
                        } else {
                            composerImpl.i0()
                        }
                        R.d_2.V(setMeasurePolicy, composer, rowMeasurePolicy)
                        R.d_2.V(setLocals, composer, rowLocals)
                        if (composerImpl.O || composerImpl.L() != rowKeyHash) {
                            W6.b_2.u(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                        }
                        R.d_2.V(setModifier, composer, rowModifierChain)
                        h1_2.a(
                            androidx.compose.foundation.layout.c_2.j(modifierCompanion, 20f),
                            AccentColors.primary,
                            2f,
                            0L,
                            0,
                            composer,
                            438,
                            24,
                        )
                        // This spacer uses c_2.j with Spacing.sm, unlike the c_2.d spacers above
                        // each state.
                        z.c_2.b(composer, androidx.compose.foundation.layout.c_2.j(modifierCompanion, Spacing.sm))
                        F1_2.b(
                            "\u0110ang ki\u1ec3m tra file...",
                            null,
                            k0.u_2.b(0.85f, white),
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            bodyStyle,
                            composer,
                            390,
                            1_572_864,
                            65_530,
                        )
                        // p(true) closes the row, and p(false) then closes V(1240417146).
                        composerImpl.p(true)
                        composerImpl.p(false)
                    } else if (value is ReadyState) {
                        // Draws a fixed message in StatusColors.success with the label style.
                        // Nothing from the state object itself is read.
                        composerImpl.V(1241267228)
                        z.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, Spacing.lg))
                        val labelStyle = AppTextStyles.label
                        F1_2.b(
                            "\u0110\u00e3 t\u1ea3i xong \u2014 b\u1ea5m c\u00e0i \u0111\u1eb7t khi Android h\u1ecfi.",
                            null,
                            StatusColors.success,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            labelStyle,
                            composer,
                            390,
                            1_572_864,
                            65_530,
                        )
                        composerImpl.p(false)
                    } else if (value is Failed) {
                        composerImpl.V(1241676087)
                        z.c_2.b(composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, Spacing.lg))
                        // The failure text is shown exactly as the Failed state holds it, in the
                        // .w colour with the caption style.
                        val errorMessage = value.message
                        val captionStyle = AppTextStyles.caption
                        val colorSchemeLocal: R0_2 = O.I_2.a
                        F1_2.b(
                            errorMessage,
                            null,
                            (composerImpl.k(colorSchemeLocal) as O.G_2).w,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            captionStyle,
                            composer,
                            0,
                            1_572_864,
                            65_530,
                        )
                        composerImpl.p(false)
                    } else {
                        // AvailableState is matched by equality after the four type checks. Any other
                        // UpdateState throws NoWhenBranchMatchedException. The V(...) opened just
                        // before is closed with p(false) first, so the V/p pairing holds on the
                        // throwing path too.
                        if (value != AvailableState) {
                            composerImpl.V(-237109290)
                            composerImpl.p(false)
                            throw NoWhenBranchMatchedException()
                        }
                        // AvailableState opens and closes its V with nothing drawn in between. In
                        // that state the column ends after the summary, notes and size line.
                        composerImpl.V(-237028739)
                        composerImpl.p(false)
                    }
                    // Closes the outer column, after whichever state block ran.
                    composerImpl.p(true)
                }
                // Returned on both the skip path and the drawing path. On the unmatched-state path
                // the exception is thrown before this line is reached.
                return Unit
            }
        }
    }
}
