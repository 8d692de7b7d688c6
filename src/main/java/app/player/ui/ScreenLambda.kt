package app.player.ui

import O.F1_2
import O.h1_2
import O.j1_2

import R.R0_2
import R.i0_2
import R.getValue

import actions.ActionContent
import actions.ActionHost
import actions.ScreenAction
import androidx.compose.ui.Modifier as FillElement
import comingsoon.ComingSoonScreen
import common.UnhandledStateException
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
 * body. p1 must be an R.m_2 and p2 a Number. invoke always returns Unit.
 */
class ScreenLambda : (Any?, Any?) -> Any? {
    @JvmField
    val kind: Int

    /**
     * The type of data depends on kind. 0 takes a p0.b_2, 1 a ComingSoonScreen, 2 a SeasonDto, 3 a
     * function of one argument, 4 a List of String pairs, 5 an ActionHost, and any other kind an
     * UpdateInfo. A mismatch throws ClassCastException when invoked, not when constructed.
     */
    @JvmField
    val data: Any?

    @JvmField
    val extra: Any?

    constructor(data: Any?, kind: Int, extra: Any?) {
        this.kind = kind
        this.data = data
        this.extra = extra
    }

    /**
     * Always builds a kind 2 instance. The title goes into extra and is drawn as the label, and
     * the season drives its colour and weight.
     */
    constructor(title: String, season: SeasonDto) : this(
        data = season,
        kind = 2,
        extra = title,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as R.m_2
                // Skip when nothing changed and the composer allows skipping.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as R.q_2).C()) {
                    composer.Q()
                } else {
                    val tint = k0.u_2.c
                    // The icon is sized to 24 using the tint above. The label is passed through as
                    // the icon's second argument.
                    val iconModifier = androidx.compose.foundation.layout.c_2.j(d0.n_2.b, 24f)
                    val label = extra as String
                    O.Y_2.a(
                        data as p0.b_2,
                        label,
                        iconModifier,
                        tint,
                        composer,
                        3456,
                        0,
                    )
                }
                return Unit
            }

            1 -> {
                val composer2 = p1 as R.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer2 as R.q_2).C()) {
                    composer2.Q()
                } else {
                    val modifierCompanion = d0.n_2.b
                    val fillMaxWidthElement: FillElement = androidx.compose.foundation.layout.c_2.c
                    val modifier2 = z.c_2.f(fillMaxWidthElement)
                    val columnMeasurePolicy = z.u_2.a(z.j.c, d0.b_2.v, composer2, 0)
                    val composerImpl = composer2 as R.q_2
                    val columnKeyHash = composerImpl.P
                    val columnLocals: i0_2 = composerImpl.m()
                    val columnModifierChain = d0.a_2.d(composer2, modifier2)
                    val applyCallback = B0.i_2.b
                    // Kind 1 opens four nodes in this sequence: the outer column, the box, the
                    // padded inner column and the icon box. Each Z() is matched by a p(true): the
                    // icon box closes after the icon, and the other three close together at the
                    // end. Adding or removing a node here means changing both counts.
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(applyCallback)
                    } else {
                        composerImpl.i0()
                    }
                    val setMeasurePolicy = B0.i_2.e
                    R.d_2.V(setMeasurePolicy, composer2, columnMeasurePolicy)
                    val setLocals = B0.i_2.d
                    R.d_2.V(setLocals, composer2, columnLocals)
                    val setKeyHash = B0.i_2.f
                    // W6.b_2.u is called only when O is true or the value read by L() differs from
                    // the key hash captured above. Otherwise that step is left out.
                    if (composerImpl.O || composerImpl.L() != columnKeyHash) {
                        W6.b_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = B0.i_2.c
                    R.d_2.V(setModifier, composer2, columnModifierChain)

                    val continueItem = data as ComingSoonScreen
                    val title = continueItem.title
                    // The V(5004770) group wraps only the lookup and storing of the back action.
                    // It closes with p(false) before the title bar is drawn.
                    composerImpl.V(5004770)
                    val navigator = extra as r3.a_2
                    val navigatorChanged = composerImpl.h(navigator)
                    var backAction = composerImpl.L()
                    // A new NavAction is built only when the navigator differs according to h(...)
                    // or the slot read by L() is R.l_2.a. Otherwise the earlier instance is handed
                    // to the back handler unchanged.
                    if (navigatorChanged || backAction === R.l_2.a) {
                        backAction = NavAction(navigator, 13)
                        composerImpl.f0(backAction)
                    }
                    val onBack = backAction as () -> Any?
                    composerImpl.p(false)
                    x6.l_2.g(title, onBack, composer2, 0)

                    val center = d0.b_2.n
                    val boxMeasurePolicy = z.o_2.e(center, false)
                    val boxKeyHash = composerImpl.P
                    val boxLocals: i0_2 = composerImpl.m()
                    val boxModifierChain = d0.a_2.d(composer2, fillMaxWidthElement)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(applyCallback)
                    } else {
                        composerImpl.i0()
                    }
                    R.d_2.V(setMeasurePolicy, composer2, boxMeasurePolicy)
                    R.d_2.V(setLocals, composer2, boxLocals)
                    if (composerImpl.O || composerImpl.L() != boxKeyHash) {
                        W6.b_2.u(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                    }
                    R.d_2.V(setModifier, composer2, boxModifierChain)

                    val paddedModifier = androidx.compose.foundation.layout.a_2.i(modifierCompanion, Spacing.xxxl)
                    val centerHorizontally = d0.b_2.w
                    val innerColumnMeasurePolicy = z.u_2.a(z.j.e, centerHorizontally, composer2, 54)
                    val innerColumnKeyHash = composerImpl.P
                    val innerColumnLocals: i0_2 = composerImpl.m()
                    val innerColumnModifierChain = d0.a_2.d(composer2, paddedModifier)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(applyCallback)
                    } else {
                        composerImpl.i0()
                    }
                    R.d_2.V(setMeasurePolicy, composer2, innerColumnMeasurePolicy)
                    R.d_2.V(setLocals, composer2, innerColumnLocals)
                    if (composerImpl.O || composerImpl.L() != innerColumnKeyHash) {
                        W6.b_2.u(innerColumnKeyHash, composerImpl, innerColumnKeyHash, setKeyHash)
                    }
                    R.d_2.V(setModifier, composer2, innerColumnModifierChain)

                    // The icon box is 96 in size, and its background is the colour .a from the
                    // scheme at 0.12 alpha. The 48-sized thumbnail inside reuses the same .a
                    // colour at full strength.
                    val iconBoxModifier = android.support.v4.media.session.b_2.z(
                        androidx.compose.foundation.layout.c_2.j(modifierCompanion, 96f),
                        G.e_2.a,
                    )
                    val colorSchemeLocal: R0_2 = O.I_2.a
                    val backdropModifierChain = androidx.compose.foundation.a_2.b(
                        iconBoxModifier,
                        k0.u_2.b(0.12f, (composerImpl.k(colorSchemeLocal) as O.G_2).a),
                        k0.M.a,
                    )
                    val iconBoxMeasurePolicy = z.o_2.e(center, false)
                    val iconBoxKeyHash = composerImpl.P
                    val iconBoxLocals: i0_2 = composerImpl.m()
                    val iconBoxModifierChain = d0.a_2.d(composer2, backdropModifierChain)
                    composerImpl.Z()
                    if (composerImpl.O) {
                        composerImpl.l(applyCallback)
                    } else {
                        composerImpl.i0()
                    }
                    R.d_2.V(setMeasurePolicy, composer2, iconBoxMeasurePolicy)
                    R.d_2.V(setLocals, composer2, iconBoxLocals)
                    if (composerImpl.O || composerImpl.L() != iconBoxKeyHash) {
                        W6.b_2.u(iconBoxKeyHash, composerImpl, iconBoxKeyHash, setKeyHash)
                    }
                    R.d_2.V(setModifier, composer2, iconBoxModifierChain)

                    // The thumbnail lookup is wrapped in its own V(522248625)/p(false) pair,
                    // separate from the icon drawing that follows.
                    composerImpl.V(522248625)
                    val thumbnail = I6.o_2.b(AppIcons.upcoming.value as I6.e_2, composerImpl, 0)
                    composerImpl.p(false)
                    val accentTextColor = (composerImpl.k(colorSchemeLocal) as O.G_2).a
                    O.Y_2.a(
                        thumbnail,
                        null,
                        androidx.compose.foundation.layout.c_2.j(modifierCompanion, 48f),
                        accentTextColor,
                        composer2,
                        432,
                        0,
                    )
                    // This p(true) closes only the icon box opened above. The inner column stays
                    // open for the title and the description text.
                    composerImpl.p(true)

                    z.c_2.b(composer2, androidx.compose.foundation.layout.c_2.d(modifierCompanion, Spacing.xxl))
                    val titleStyle = AppTextStyles.title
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
                        composer2,
                        6,
                        1_572_864,
                        65_018,
                    )
                    z.c_2.b(composer2, androidx.compose.foundation.layout.c_2.d(modifierCompanion, Spacing.sm))
                    val bodyStyle = AppTextStyles.body
                    val descriptionColor = (composerImpl.k(colorSchemeLocal) as O.G_2).s
                    val centered = V0.i_2(3)
                    // The description is drawn with the scheme's .s colour in the same text
                    // configuration as the heading. The heading uses .o and the title style.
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
                        composer2,
                        0,
                        1_572_864,
                        65_018,
                    )
                    // These three p(true) calls close the inner column, the box and the outer
                    // column, in reverse of their opening order.
                    composerImpl.p(true)
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
                return Unit
            }

            2 -> {
                val composer3 = p1 as R.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer3 as R.q_2).C()) {
                    composer3.Q()
                } else {
                    val season = data as SeasonDto
                    val selected = season.selected
                    val scopeValue: Long
                    // A selected season uses colour .a and weight P0.k_2.n. An unselected season
                    // uses .q and P0.k_2.l. Each branch opens its own V key, so the two paths
                    // never share a group.
                    if (selected) {
                        val composer4 = composer3 as R.q_2
                        composer4.V(1421957887)
                        scopeValue = (composer4.k(O.I_2.a) as O.G_2).a
                        composer4.p(false)
                    } else {
                        val composer4 = composer3 as R.q_2
                        composer4.V(1421960033)
                        scopeValue = (composer4.k(O.I_2.a) as O.G_2).q
                        composer4.p(false)
                    }
                    val fontWeight = if (selected) P0.k_2.n else P0.k_2.l
                    F1_2.b(
                        extra as String,
                        null,
                        scopeValue,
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
                        composer3,
                        0,
                        0,
                        131034,
                    )
                }
                return Unit
            }

            3 -> {
                val composer5 = p1 as R.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer5 as R.q_2).C()) {
                    composer5.Q()
                } else {
                    val composer6 = composer5 as R.q_2
                    composer6.V(-1633490746)
                    val onApply = data as (Any?) -> Any?
                    val applyChanged = composer6.f(onApply)
                    var invalidationKeyInput = composer6.L()
                    // The ApplySelection is rebuilt only when onApply differs according to f(...)
                    // or the slot is R.l_2.a. A changed extra alone does not rebuild it.
                    if (applyChanged || invalidationKeyInput === R.l_2.a) {
                        invalidationKeyInput = ApplySelection(onApply, extra as R.Y_2, 1)
                        composer6.f0(invalidationKeyInput)
                    }
                    val viewModelResult = invalidationKeyInput as () -> Any?
                    composer6.p(false)
                    // Kinds 3 and 5 draw the same O.i0_2.g button and differ only in the action
                    // and label passed. The action is the first argument, and the label is the
                    // tenth.
                    O.i0_2.g(
                        viewModelResult,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        SelectionContent.applyLabel,
                        composer6,
                        805_306_368,
                    )
                }
                return Unit
            }

            4 -> {
                val composer12 = p1 as R.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer12 as R.q_2).C()) {
                    composer12.Q()
                } else {
                    val modifierCompanion = d0.n_2.b
                    val columnMeasurePolicy = z.u_2.a(z.j.c, d0.b_2.v, composer12, 0)
                    val seasonComposer = composer12 as R.q_2
                    val columnKeyHash = seasonComposer.P
                    val columnLocals: i0_2 = seasonComposer.m()
                    val columnModifierChain = d0.a_2.d(composer12, modifierCompanion)
                    val applyCallback = B0.i_2.b
                    // The outer column opened here stays open across every row of the loop. It is
                    // closed only by the final p(true), after the p(false) that ends the loop's
                    // V(-1736985768) group.
                    seasonComposer.Z()
                    if (seasonComposer.O) {
                        seasonComposer.l(applyCallback)
                    } else {
                        seasonComposer.i0()
                    }
                    R.d_2.V(B0.i_2.e, composer12, columnMeasurePolicy)
                    R.d_2.V(B0.i_2.d, composer12, columnLocals)
                    val setKeyHash = B0.i_2.f
                    if (seasonComposer.O || seasonComposer.L() != columnKeyHash) {
                        W6.b_2.u(columnKeyHash, seasonComposer, columnKeyHash, setKeyHash)
                    }
                    R.d_2.V(B0.i_2.c, composer12, columnModifierChain)

                    seasonComposer.V(-1736985768)
                    // One clickable row with a radio button per (id, label) option.
                    for (option in data as List<Pair<*, *>>) {
                        val seasonId = option.first as String
                        val seasonName = option.second as String
                        val fillWidthModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                        seasonComposer.V(-1633490746)
                        val idChanged = seasonComposer.f(seasonId)
                        var selectAction = seasonComposer.L()
                        val empty = R.l_2.a
                        val selectedState = extra as R.Y_2
                        if (idChanged || selectAction === empty) {
                            // The row click and the radio button get separate SelectOption
                            // instances. Both use the same id and state and differ only in the
                            // last argument (0 versus 1). Each is rebuilt only when the id changes
                            // according to f(...) or the slot is R.l_2.a.
                            selectAction = SelectOption(seasonId, selectedState, 0)
                            seasonComposer.f0(selectAction)
                        }
                        val onRowClick = selectAction as () -> Any?
                        seasonComposer.p(false)
                        val rowClickModifier = androidx.compose.foundation.a_2.f(
                            7,
                            onRowClick,
                            fillWidthModifier,
                            null,
                            false,
                        )
                        val rowSpacing = Spacing.sm
                        // Only the vertical padding uses Spacing.sm. The same spacing then
                        // separates the radio button from the label horizontally.
                        val rowModifier = androidx.compose.foundation.layout.a_2.k(rowClickModifier, 0.0f, rowSpacing, 1)
                        val centerVertically = d0.b_2.t
                        val rowMeasurePolicy = z.P_2.a(z.j.a, centerVertically, composer12, 48)
                        val rowKeyHash = seasonComposer.P
                        val rowLocals: i0_2 = seasonComposer.m()
                        val rowModifierChain = d0.a_2.d(composer12, rowModifier)
                        val rowApplyCallback = B0.i_2.b
                        seasonComposer.Z()
                        if (seasonComposer.O) {
                            seasonComposer.l(rowApplyCallback)
                        } else {
                            seasonComposer.i0()
                        }
                        R.d_2.V(B0.i_2.e, composer12, rowMeasurePolicy)
                        R.d_2.V(B0.i_2.d, composer12, rowLocals)
                        val rowSetKeyHash = B0.i_2.f
                        if (seasonComposer.O || seasonComposer.L() != rowKeyHash) {
                            W6.b_2.u(rowKeyHash, seasonComposer, rowKeyHash, rowSetKeyHash)
                        }
                        R.d_2.V(B0.i_2.c, composer12, rowModifierChain)

                        // The radio button is on when the state's current value equals this id. A
                        // null value matches no row. If ids are duplicated, every row with the
                        // matching id shows as selected.
                        val seasonFillMatches = (selectedState.getValue() as String?) == seasonId
                        seasonComposer.V(-1633490746)
                        val idChangedAgain = seasonComposer.f(seasonId)
                        var radioAction = seasonComposer.L()
                        if (idChangedAgain || radioAction === empty) {
                            radioAction = SelectOption(seasonId, selectedState, 1)
                            seasonComposer.f0(radioAction)
                        }
                        val onRadioClick = radioAction as () -> Any?
                        seasonComposer.p(false)
                        j1_2.a(seasonFillMatches, onRadioClick, null, false, null, null, composer12, 0)
                        z.c_2.b(composer12, androidx.compose.foundation.layout.c_2.n(modifierCompanion, rowSpacing))
                        val labelStyle = AppTextStyles.body
                        val colorSchemeLocal: R0_2 = O.I_2.a
                        F1_2.b(
                            seasonName,
                            null,
                            (seasonComposer.k(colorSchemeLocal) as O.G_2).o,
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
                            composer12,
                            0,
                            1_572_864,
                            65_530,
                        )
                        // Closes this row's node. Each row opens exactly one Z() and closes it
                        // here, before the next option starts.
                        seasonComposer.p(true)
                    }
                    seasonComposer.p(false)
                    seasonComposer.p(true)
                }
                return Unit
            }

            5 -> {
                val composer13 = p1 as R.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer13 as R.q_2).C()) {
                    composer13.Q()
                } else {
                    val episodeList = composer13 as R.q_2
                    episodeList.V(-1633490746)
                    val host = data as ActionHost
                    val hostChanged = episodeList.h(host)
                    var composerRegistry = episodeList.L()
                    // The ScreenAction is rebuilt only when the host differs according to h(...)
                    // or the slot is R.l_2.a. A changed extra alone does not replace the action
                    // that holds it.
                    if (hostChanged || composerRegistry === R.l_2.a) {
                        composerRegistry = ScreenAction(host, 17, extra as R.Y_2)
                        episodeList.f0(composerRegistry)
                    }
                    val episodeAction = composerRegistry as () -> Any?
                    episodeList.p(false)
                    O.i0_2.g(
                        episodeAction,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ActionContent.confirmLabel,
                        episodeList,
                        805_306_368,
                    )
                }
                return Unit
            }

            else -> {
                val p1Composer = p1 as R.m_2
                if (((p2 as Number).toInt() and 3) == 2 && (p1Composer as R.q_2).C()) {
                    p1Composer.Q()
                } else {
                    val modifierCompanion = d0.n_2.b
                    val columnMeasurePolicy = z.u_2.a(z.j.c, d0.b_2.v, p1Composer, 0)
                    val updateComposer = p1Composer as R.q_2
                    val columnKeyHash = updateComposer.P
                    val columnLocals: i0_2 = updateComposer.m()
                    val columnModifierChain = d0.a_2.d(p1Composer, modifierCompanion)
                    val applyCallback = B0.i_2.b
                    updateComposer.Z()
                    if (updateComposer.O) {
                        updateComposer.l(applyCallback)
                    } else {
                        updateComposer.i0()
                    }
                    val setMeasurePolicy = B0.i_2.e
                    R.d_2.V(setMeasurePolicy, p1Composer, columnMeasurePolicy)
                    val setLocals = B0.i_2.d
                    R.d_2.V(setLocals, p1Composer, columnLocals)
                    val setKeyHash = B0.i_2.f
                    if (updateComposer.O || updateComposer.L() != columnKeyHash) {
                        W6.b_2.u(columnKeyHash, updateComposer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = B0.i_2.c
                    R.d_2.V(setModifier, p1Composer, columnModifierChain)

                    val info = data as UpdateInfo
                    // The two summary texts depend only on info.mandatory. Nothing else about the
                    // update changes which one is shown.
                    val summary = if (info.mandatory) {
                        "B\u1ea3n n\u00e0y b\u1eaft bu\u1ed9c c\u1eadp nh\u1eadt \u0111\u1ec3 ti\u1ebfp t\u1ee5c s\u1eed d\u1ee5ng."
                    } else {
                        "C\u1eadp nh\u1eadt \u0111\u1ec3 nh\u1eadn t\u00ednh n\u0103ng m\u1edbi + s\u1eeda l\u1ed7i."
                    }
                    val bodyStyle = AppTextStyles.body
                    val white = k0.u_2.c
                    // The update texts are drawn in k0.u_2.c at decreasing alpha. The summary uses
                    // 0.85, the changelog 0.7 and the size 0.5.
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
                        p1Composer,
                        384,
                        1_572_864,
                        65_530,
                    )

                    // sizeBytes stays null unless a positive size is found below. The changelog is
                    // normalised the same way, so each optional block below is decided by a single
                    // null check.
                    var sizeBytes: Number? = null
                    var changelog: String? = info.notes
                    // A changelog that is empty or only whitespace counts as absent, so the panel
                    // is skipped rather than drawn empty.
                    if (changelog == null || changelog.isBlank()) {
                        changelog = null
                    }
                    updateComposer.V(-237147371)
                    if (changelog != null) {
                        val panelPadding = Spacing.sm
                        z.c_2.b(p1Composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, panelPadding))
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
                        val panelMeasurePolicy = z.o_2.e(d0.b_2.j, false)
                        val panelKeyHash = updateComposer.P
                        val panelLocals: i0_2 = updateComposer.m()
                        val panelModifierChain = d0.a_2.d(p1Composer, panelModifier)
                        // The changelog panel is one extra node nested in the column. Its p(true)
                        // follows the caption text, and the p(false) after the if closes the
                        // V(-237147371) group whether or not the panel was drawn.
                        updateComposer.Z()
                        if (updateComposer.O) {
                            updateComposer.l(applyCallback)
                        } else {
                            updateComposer.i0()
                        }
                        R.d_2.V(setMeasurePolicy, p1Composer, panelMeasurePolicy)
                        R.d_2.V(setLocals, p1Composer, panelLocals)
                        if (updateComposer.O || updateComposer.L() != panelKeyHash) {
                            W6.b_2.u(panelKeyHash, updateComposer, panelKeyHash, setKeyHash)
                        }
                        R.d_2.V(setModifier, p1Composer, panelModifierChain)
                        val captionStyle = AppTextStyles.caption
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
                            p1Composer,
                            384,
                            1_572_864,
                            65_530,
                        )
                        updateComposer.p(true)
                    }
                    updateComposer.p(false)

                    val rawSize: Number? = info.sizeBytes
                    // Only a positive size is shown. A null, zero or negative sizeBytes leaves the
                    // size label out entirely.
                    if (rawSize != null && rawSize.toLong() > 0L) {
                        sizeBytes = rawSize
                    }
                    // As with the changelog, the V(-237124655) group is opened and closed on both
                    // paths. Only the spacer and the caption depend on sizeBytes.
                    updateComposer.V(-237124655)
                    if (sizeBytes != null) {
                        val longValue = sizeBytes.toLong()
                        z.c_2.b(p1Composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, Spacing.sm))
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
                            p1Composer,
                            384,
                            1_572_864,
                            65_530,
                        )
                    }
                    updateComposer.p(false)

                    // The extra of the update branch must hold an UpdateState. It is read once
                    // here, and exactly one of the five branches below renders from that single
                    // value.
                    val value = (extra as R.Y_2).getValue() as UpdateState
                    if (value is Downloading) {
                        updateComposer.V(1239576333)
                        z.c_2.b(p1Composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, Spacing.lg))
                        // The percentage is truncated, not rounded. A progress of 0.425 shows 42,
                        // and 0.999 shows 99.
                        val progressLabel = B0.E_2.f((value.progress * 100).toInt(), "\u0110ang t\u1ea3i ", "%")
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
                            p1Composer,
                            384,
                            1_572_864,
                            65_530,
                        )
                        z.c_2.b(p1Composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, Spacing.xs))
                        updateComposer.V(5004770)
                        val valueChanged = updateComposer.f(value)
                        var progressProvider = updateComposer.L()
                        // A new ValueProvider is built only when value differs according to f(...)
                        // or the slot read by L() is R.l_2.a. Otherwise the instance stored
                        // earlier is reused.
                        if (valueChanged || progressProvider === R.l_2.a) {
                            progressProvider = ValueProvider(10, value)
                            updateComposer.f0(progressProvider)
                        }
                        val progress = progressProvider as () -> Any?
                        updateComposer.p(false)
                        // The progress indicator reads its value through the remembered provider
                        // rather than taking a number directly. A new Downloading value replaces
                        // the provider instead of mutating it.
                        h1_2.b(
                            progress,
                            androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
                            accent,
                            SurfaceColors.track,
                            0,
                            0.0f,
                            null,
                            p1Composer,
                            3504,
                        )
                        updateComposer.p(false)
                    } else if (value is Verifying) {
                        updateComposer.V(1240417146)
                        z.c_2.b(p1Composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, Spacing.lg))
                        val centerVertically = d0.b_2.t
                        val rowMeasurePolicy = z.P_2.a(z.j.a, centerVertically, p1Composer, 48)
                        val rowKeyHash = updateComposer.P
                        val rowLocals: i0_2 = updateComposer.m()
                        val rowModifierChain = d0.a_2.d(p1Composer, modifierCompanion)
                        // The Verifying row is its own node, closed by the first p(true) after the
                        // caption. The p(false) after that ends this branch's V(1240417146) group.
                        updateComposer.Z()
                        if (updateComposer.O) {
                            updateComposer.l(applyCallback)
                        } else {
                            updateComposer.i0()
                        }
                        R.d_2.V(setMeasurePolicy, p1Composer, rowMeasurePolicy)
                        R.d_2.V(setLocals, p1Composer, rowLocals)
                        if (updateComposer.O || updateComposer.L() != rowKeyHash) {
                            W6.b_2.u(rowKeyHash, updateComposer, rowKeyHash, setKeyHash)
                        }
                        R.d_2.V(setModifier, p1Composer, rowModifierChain)
                        // The Verifying state has no percentage. A 20-sized indicator with stroke
                        // 2 is drawn beside the text instead.
                        h1_2.a(
                            androidx.compose.foundation.layout.c_2.j(modifierCompanion, 20f),
                            AccentColors.primary,
                            2f,
                            0L,
                            0,
                            p1Composer,
                            438,
                            24,
                        )
                        z.c_2.b(p1Composer, androidx.compose.foundation.layout.c_2.j(modifierCompanion, Spacing.sm))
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
                            p1Composer,
                            390,
                            1_572_864,
                            65_530,
                        )
                        updateComposer.p(true)
                        updateComposer.p(false)
                    } else if (value is ReadyState) {
                        updateComposer.V(1241267228)
                        z.c_2.b(p1Composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, Spacing.lg))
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
                            p1Composer,
                            390,
                            1_572_864,
                            65_530,
                        )
                        updateComposer.p(false)
                    } else if (value is Failed) {
                        updateComposer.V(1241676087)
                        z.c_2.b(p1Composer, androidx.compose.foundation.layout.c_2.d(modifierCompanion, Spacing.lg))
                        // A Failed state shows its message in the scheme's .w colour with the
                        // caption style. No retry control is drawn in this branch.
                        val errorMessage = value.message
                        val captionStyle = AppTextStyles.caption
                        val colorSchemeLocal: R0_2 = O.I_2.a
                        F1_2.b(
                            errorMessage,
                            null,
                            (updateComposer.k(colorSchemeLocal) as O.G_2).w,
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
                            p1Composer,
                            0,
                            1_572_864,
                            65_530,
                        )
                        updateComposer.p(false)
                    } else {
                        // AvailableState is matched by equality after the four type checks. Any other
                        // UpdateState throws UnhandledStateException. The V(...) opened just
                        // before is closed with p(false) first, so the V/p pairing holds on the
                        // throwing path too.
                        if (value != AvailableState) {
                            updateComposer.V(-237109290)
                            updateComposer.p(false)
                            throw UnhandledStateException()
                        }
                        updateComposer.V(-237028739)
                        updateComposer.p(false)
                    }
                    // Closes the update column that was opened first in this branch. Every nested
                    // node and group above has already been closed.
                    updateComposer.p(true)
                }
                return Unit
            }
        }
    }
}
