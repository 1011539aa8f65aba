/*
 * Renders one of three Compose UIs chosen by `kind`, casting the generic constructor fields to the
 * types that branch needs. Kind 0 assembles a dialog from a `DialogBody` and two slot contents.
 * Kind 1 draws a study-action row with a position number, an icon badge, a title, a kind label, an
 * optional gain, the minutes, an optional detail and a start button. Kind 2 draws a memory sheet
 * with hide, mark-as-incorrect, a two-step delete and cancel. Every branch uses the same skip
 * check on `arg2`, pairs each opened node with an `endNode`, and keeps its click callbacks as
 * remembered values keyed on their inputs.
 */
package app.assessment.ui2

import actions.StartAction
import app.tutor.ui.ButtonSize
import app.tutor.ui.ButtonVariant
import com.beltedex.shared.model.MemoryUnit
import com.beltedex.shared.store.VallaVikStore
import common.Decorations
import components.Buttons
import flags.FlagSetter
import memoryactions.MemoryAction
import overlays.OverlayContent
import panels.PanelContent
import plan.StudyAction
import plan.StudyActions
import t0.la_2
import t0.m4_2
import t0.xa_2
import theme.Fonts
import theme.Palette
import app.theme.ThemeColors
import w0.t2_2

/**
 * The generic fields change meaning with `kind`. For kind 0, `viewModel`, `styles` and `state`
 * feed `DialogBody`, while `unit` and `store` back the two slot contents. For kind 1 they hold the
 * palette, the icon, the `StudyAction`, the start callback and the session key. If a field does
 * not match the type its branch expects, the cast inside `invoke` throws a `ClassCastException`.
 */
class ComposableContent(
    val sessionId:   Int,
    val kind:        Int,
    val viewModel:   Any?,
    val styles:      Any?,
    val state:       Any?,
    val unit:        Any?,
    val store:       Any?
) : (Any?, Any?) -> Any? {

    /**
     * Always produces kind 2. The memory sheet branch then reads palette from viewModel,
     * memoryUnit from styles, scope from state, dismissState from unit and vallaVikStore from
     * store. Keep this argument order in step with those casts.
     */
    constructor(
        palette:       Palette,
        memoryUnit:    MemoryUnit,
        scope:         pa.y_2,
        vallaVikStore: VallaVikStore,
        index:         Int,
        dismissState:  w0.x0_2<Any?>
    ) : this(index, 2, palette, memoryUnit, scope, dismissState, vallaVikStore)

    /**
     * `arg1` is the composer and `arg2` an Int of change bits, and each branch returns `Unit`.
     * `empty` is read once here and compared by identity with each remembered value to tell that
     * nothing has been stored in that slot yet.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        val modifierBase = k1.o_2.a
        val empty = w0.l_2.a
        return when (kind) {
            0 -> {
                // The low two bits of `arg2` decide skipping. With `arg2 = 6`, `6 and 3` is 2, so
                // a group that is already composed can be skipped. With `arg2 = 7`, `7 and 3` is
                // 3, and the content is emitted again.
                val composer = arg1 as w0.m_2
                // Skip when nothing changed and the composer allows skipping
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as w0.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // The body and both slots are each wrapped under their own fixed integer key.
                // `DialogBody` gets `sessionId` plus the three values cast from `viewModel`,
                // `styles` and `state`.
                val body = e1.i_2.c(
                    1842556059,
                    DialogBody(sessionId, viewModel as w0.w0_2, styles as w0.w0_2, state as t2_2<Any?>),
                    composer
                )
                // `unit` and `store` are cast to `w0.x0_2` and handed to `PanelContent` and
                // `OverlayContent` with the trailing numbers 7 and 5.
                val primarySlot = e1.i_2.c(988016601, PanelContent(unit as w0.x0_2<Any?>, 7), composer)
                val secondarySlot = e1.i_2.c(21759696, OverlayContent(store as w0.x0_2<Any?>, 5), composer)
                val defaultElevation = xa_2.a
                val containerColor = r1.u_2.l
                val dialogShape = DialogStyle.shape
                // The wrapped body goes first and the two slots go third and fourth. The color
                // argument comes from `xa_2.b`, which combines `containerColor` with the theme
                // surface color read through the composer.
                t0.q_2.b(
                    body, null, primarySlot, secondarySlot, 0.0f, null,
                    xa_2.b(containerColor, ThemeColors.surface(composer), composer, 60),
                    composer, 3462, 178
                )
                Unit
            }
            1 -> {
                val composer = arg1 as w0.m_2
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as w0.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Builds a horizontal row holding the number, the badge box and a text column. The
                // column holds the title, a meta row, an optional detail and the start button.
                // Nodes open in that nesting and close in reverse order, so a nested node must be
                // closed before its parent.
                val centerVertically = k1.c_2.s
                val palette = viewModel as Palette
                val icon = styles as androidx.compose.ui.graphics.vector.ImageVector
                val action = state as StudyAction
                val onStart = unit as Function3<*, *, *, *>
                val sessionKey = store as String
                val start = v.i_2.a
                val rowPolicy = v.v1_2.a(start, centerVertically, composer, 48)
                val composerImpl = composer as w0.q_2
                // The hash, locals and modifier are read before `startReusableNode` and written
                // onto the node right after it is created or reused. The same five-step set
                // sequence repeats for every node below.
                val rowHash = composerImpl.compositeKeyHashCode.hashCode()
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowModifier = k1.a_2.c(modifierBase, composer)
                val nodeFactory = k2.g_2.b
                // On first composition `inserting` is true and a new node is made from
                // `nodeFactory`. On recomposition the existing node is reused instead. Each
                // `startReusableNode` needs exactly one matching `endNode`.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                // The five setter values `setPolicy`, `setLocals`, `setHash`, `checkHash` and
                // `setModifier` are captured once here and reused for the badge, column and
                // meta-row nodes.
                val setPolicy = k2.g_2.f
                w0.r_2.I(setPolicy, rowPolicy, composer)
                val setLocals = k2.g_2.e
                w0.r_2.I(setLocals, rowLocals, composer)
                val setHash = k2.g_2.g
                w0.r_2.y(composer, rowHash, setHash)
                val checkHash = k2.g_2.h
                w0.r_2.E(composer, checkHash)
                val setModifier = k2.g_2.d
                w0.r_2.I(setModifier, rowModifier, composer)

                // Position number
                val number = sessionId.toString()
                // `sessionId` serves as the visible position, so a `sessionId` of 3 draws the
                // string "3" in the heading font.
                val headingFont = Fonts.heading
                val numberSize = f2.f_2.T(20)
                val bold = z2.u_2.t
                val numberColor = palette.textMuted
                la_2.b(
                    number, v.a2_2.s(modifierBase, 24f), numberColor, numberSize, null, bold, headingFont, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, 14180400, 0, 261928
                )

                // Icon badge
                val badgeModifier = p.o_2.f(
                    o1.h_2.c(v.a2_2.o(modifierBase, 42f), c0.e_2.b(11f)),
                    palette.accent,
                    r1.c0_2.b
                )
                // The badge box holds only the icon and is closed with `endNode` right after it.
                // Because of that, the spacer that follows belongs to the outer row, not to the
                // badge.
                val boxPolicy = v.m_2.d(k1.c_2.m, false)
                val boxHash = composerImpl.compositeKeyHashCode.hashCode()
                val boxLocals = composerImpl.currentCompositionLocalMap
                val boxModifier = k1.a_2.c(badgeModifier, composer)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                w0.r_2.I(setPolicy, boxPolicy, composer)
                w0.r_2.I(setLocals, boxLocals, composer)
                q0.b_2.t(boxHash, composer, setHash, composer, checkHash)
                w0.r_2.I(setModifier, boxModifier, composer)
                m4_2.b(icon, null, v.a2_2.o(modifierBase, 19f), r1.u_2.e, composer, 3504, 0)
                composerImpl.endNode()
                v.c_2.h(v.a2_2.s(modifierBase, 12f), composer)

                // Text column
                if (!(1.0f > 0.0)) {
                    w.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = v.e1_2(1.0f, true)
                // The text column uses the `weight` value as its modifier, not `modifierBase`. Its
                // node carries the title and everything after it, up to the first of the two
                // closing `endNode` calls.
                val columnPolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0)
                val columnHash = composerImpl.compositeKeyHashCode.hashCode()
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnModifier = k1.a_2.c(weight, composer)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                w0.r_2.I(setPolicy, columnPolicy, composer)
                w0.r_2.I(setLocals, columnLocals, composer)
                q0.b_2.t(columnHash, composer, setHash, composer, checkHash)
                w0.r_2.I(setModifier, columnModifier, composer)
                // `title` and `kind` are read once from `action`. `kind` drives both the meta
                // label and the button text below.
                val title = action.title
                val actionKind = action.kind
                val titleSize = f2.f_2.S(14.5)
                val semiBold = z2.u_2.r
                la_2.b(
                    title, null, palette.textPrimary, titleSize, null, semiBold, null, 0L, null, null, 0L, 2, false,
                    1, 0, null, composer, 1597440, 24960, 241578
                )
                v.c_2.h(v.a2_2.g(modifierBase, 2f), composer)
                val metaPolicy = v.v1_2.a(start, centerVertically, composer, 48)
                val metaHash = composerImpl.compositeKeyHashCode.hashCode()
                val metaLocals = composerImpl.currentCompositionLocalMap
                val metaModifier = k1.a_2.c(modifierBase, composer)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                w0.r_2.I(setPolicy, metaPolicy, composer)
                w0.r_2.I(setLocals, metaLocals, composer)
                q0.b_2.t(metaHash, composer, setHash, composer, checkHash)
                w0.r_2.I(setModifier, metaModifier, composer)
                val catalog = StudyActions.all
                // Any kind other than the three listed falls to "Mastery loop". The chosen label
                // is then upper-cased, so `practice_set` shows "PRACTICE SET".
                val kindLabel = when (actionKind) {
                    "mock_exam" -> "Mock exam"
                    "voice_session" -> "Learning session"
                    "practice_set" -> "Practice set"
                    else -> "Mastery loop"
                }
                val upperLabel = kindLabel.uppercase()
                val labelSize = f2.f_2.S(9.5)
                val medium = z2.u_2.s
                val labelSpacing = f2.f_2.S(0.5)
                la_2.b(
                    upperLabel, null, palette.accent, labelSize, null, medium, null, labelSpacing, null, null, 0L,
                    0, false, 0, 0, null, composer, 102260736, 0, 261802
                )
                val gain = action.gain
                // The gain segment sits in its own replace group so it can appear or vanish
                // without shifting the groups after it. A separator is added before it only when
                // `gain` is present.
                composerImpl.startReplaceGroup(989655290)
                if (gain != null) {
                    Decorations.separator(0, composer)
                    // `Math.rint` rounds half to even, so a gain of 12.5 shows "+12%", 13.5 shows
                    // "+14%" and 13.6 shows "+14%".
                    val gainText = "+" + Math.rint(gain).toInt() + "%"
                    val gainSize = f2.f_2.T(11)
                    la_2.b(
                        gainText, null, palette.success, gainSize, null, medium, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 1597440, 0, 262058
                    )
                }
                composerImpl.endReplaceGroup()
                // This separator is drawn in every case. With a gain the meta row reads label,
                // separator, gain, separator, minutes. Without one it reads label, separator,
                // minutes.
                Decorations.separator(0, composer)
                val minutesText = "${action.minutes} min"
                val minutesSize = f2.f_2.T(11)
                la_2.b(
                    minutesText, null, palette.textMuted, minutesSize, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 24576, 0, 262122
                )
                // Closes the meta row only. The detail text and the button still belong to the
                // text column.
                composerImpl.endNode()
                composerImpl.startReplaceGroup(659100493)
                // An empty or whitespace-only detail draws nothing. The replace group keeps the
                // groups after it in the same place whether or not the detail is shown.
                if (!action.detail.isBlank()) {
                    val detail = action.detail
                    val detailSize = f2.f_2.T(11)
                    la_2.b(
                        detail, null, palette.textMuted, detailSize, z2.r_2(1), null, null, 0L, null, null, 0L, 2,
                        false, 2, 0, null, composer, 24576, 24960, 241610
                    )
                }
                composerImpl.endReplaceGroup()
                v.c_2.h(v.a2_2.g(modifierBase, 8f), composer)
                // Button text depends on the kind. `voice_session` gives "Learn →" and `mock_exam`
                // gives "Take mock →". Every other kind, including `practice_set` and unknown
                // kinds, gives "Practice →".
                val buttonLabel = (if (actionKind == "voice_session") "Learn"
                        else if (actionKind == "mock_exam") "Take mock" else "Practice") + " \u2192"
                val size = ButtonSize.Small
                val variant = ButtonVariant.Primary
                composerImpl.startReplaceGroup(659121046)
                // The click is rebuilt only when `onStart`, `sessionKey` or the `action` instance
                // changes, or when nothing is stored yet. Otherwise the stored `StartAction` is
                // reused, so the button receives the same instance across recompositions.
                val startChanged = composerImpl.changed(onStart) or composerImpl.changed(sessionKey) or composerImpl.changedInstance(action)
                var startClick = composerImpl.rememberedValue()
                if (startChanged || startClick === empty) {
                    startClick = StartAction(onStart, sessionKey, action, 13)
                    composerImpl.updateRememberedValue(startClick)
                }
                val onClick = startClick as () -> Unit
                composerImpl.endReplaceGroup()
                Buttons.button(buttonLabel, null, variant, size, false, false, null, onClick, composer, 3456, 242)
                // The first `endNode` closes the text column and the second closes the outer row.
                // The badge and the meta row were already closed earlier.
                composerImpl.endNode()
                composerImpl.endNode()
                Unit
            }
            else -> {
                val composer = arg1 as w0.m_2
                if (((arg2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as w0.q_2
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Builds one column holding the title, the unit's text, a gap, hide,
                // mark-as-incorrect, the delete step, cancel and a closing gap. The casts below
                // assume the field order set by the secondary constructor.
                val spacing = v.i_2.h(10f)
                val palette = viewModel as Palette
                val memoryUnit = styles as MemoryUnit
                val scope = state as pa.y_2
                val vallaVikStore = store as VallaVikStore
                val dismissState = unit as w0.x0_2<Any?>
                val columnPolicy = v.t_2.a(spacing, k1.c_2.u, composer, 6)
                val composerImpl = composer as w0.q_2
                val columnHash = composerImpl.compositeKeyHashCode.hashCode()
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnModifier = k1.a_2.c(modifierBase, composer)
                val nodeFactory = k2.g_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                w0.r_2.I(k2.g_2.f, columnPolicy, composer)
                w0.r_2.I(k2.g_2.e, columnLocals, composer)
                w0.r_2.y(composer, columnHash, k2.g_2.g)
                w0.r_2.E(composer, k2.g_2.h)
                w0.r_2.I(k2.g_2.d, columnModifier, composer)
                la_2.b(
                    "Memory action", null, palette.textPrimary, f2.f_2.T(17), null, z2.u_2.r, Fonts.heading, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, 14180358, 0, 261930
                )
                // The body text comes straight from `memoryUnit.text` in the secondary text color.
                la_2.b(
                    memoryUnit.text, null, palette.textSecondary, f2.f_2.T(13), null, null, null, 0L, null, null,
                    0L, 2, false, 3, 0, null, composer, 24576, 24960, 241642
                )
                val gap = 8f
                v.c_2.h(v.a2_2.g(modifierBase, gap), composer)

                // Hide / unhide
                val hideLabel = if (memoryUnit.hidden) "Unhide" else "Hide from tutor"
                // The label flips with `memoryUnit.hidden`, showing "Unhide" for a hidden unit and
                // "Hide from tutor" otherwise. The same kind of `MemoryAction` is built for both
                // labels.
                val primary = ButtonVariant.Primary
                val hideModifier = v.a2_2.e(modifierBase, 1.0f)
                composerImpl.startReplaceGroup(-66935508)
                val hideKeysChanged = composerImpl.changedInstance(scope) or composerImpl.changedInstance(memoryUnit) or composerImpl.changedInstance(vallaVikStore)
                // `index` is `sessionId`, which is the position handed to the secondary
                // constructor. It is one of the keys of every memory callback built from here on.
                val index = sessionId
                // Adding `index` to the instance checks means that a change of position alone also
                // rebuilds the hide action.
                val hideChanged = hideKeysChanged or composerImpl.changed(index)
                var hideClick = composerImpl.rememberedValue()
                if (hideChanged || hideClick === empty) {
                    // This MemoryAction takes scope, memoryUnit, vallaVikStore, index,
                    // dismissState. The incorrect and delete calls below use a different order
                    // with a trailing number, so the argument lists are not interchangeable.
                    hideClick = MemoryAction(scope, memoryUnit, vallaVikStore, index, dismissState)
                    composerImpl.updateRememberedValue(hideClick)
                }
                val onHide = hideClick as () -> Unit
                composerImpl.endReplaceGroup()
                Buttons.button(hideLabel, hideModifier, primary, null, false, false, null, onHide, composer, 432, 248)

                // Mark as incorrect
                val secondary = ButtonVariant.Secondary
                val incorrectModifier = v.a2_2.e(modifierBase, 1.0f)
                // Mark-as-incorrect and the final delete use the same four keys. They differ only
                // in the trailing 1 or 2 passed to `MemoryAction`.
                composerImpl.startReplaceGroup(-66919056)
                val incorrectChanged = composerImpl.changedInstance(scope) or composerImpl.changedInstance(vallaVikStore) or
                        composerImpl.changed(index) or composerImpl.changedInstance(memoryUnit)
                var incorrectClick = composerImpl.rememberedValue()
                if (incorrectChanged || incorrectClick === empty) {
                    incorrectClick = MemoryAction(scope, vallaVikStore, index, memoryUnit, dismissState, 1)
                    composerImpl.updateRememberedValue(incorrectClick)
                }
                val onIncorrect = incorrectClick as () -> Unit
                composerImpl.endReplaceGroup()
                Buttons.button(
                    "Mark as incorrect", incorrectModifier, secondary, null, false, false, null, onIncorrect,
                    composer, 438, 248
                )

                // Delete asks for confirmation first
                composerImpl.startReplaceGroup(-66906280)
                // The confirm flag is created only when nothing is stored yet and is not keyed on
                // `memoryUnit` or `index`. Its value therefore carries over for as long as this
                // group stays in the composition.
                var rememberedConfirm = composerImpl.rememberedValue()
                if (rememberedConfirm === empty) {
                    rememberedConfirm = w0.r_2.B(false)
                    composerImpl.updateRememberedValue(rememberedConfirm)
                }
                val confirmState = rememberedConfirm as w0.x0_2<Any?>
                composerImpl.endReplaceGroup()
                // While `confirmState.value` is false, only the "Delete permanently" button shows.
                // Once it reads true, the warning text and the "Yes, delete it" button take its
                // place. The two branches use distinct replace-group keys, so the composer swaps
                // their contents rather than reusing one branch for the other.
                if (!(confirmState.value as Boolean)) {
                    composerImpl.startReplaceGroup(-2074016992)
                    val danger = ButtonVariant.Danger
                    val deleteModifier = v.a2_2.e(modifierBase, 1.0f)
                    composerImpl.startReplaceGroup(-66896786)
                    var askClick = composerImpl.rememberedValue()
                    // `askClick` needs no keys because the `confirmState` it holds is itself
                    // remembered once for this group.
                    if (askClick === empty) {
                        askClick = FlagSetter(confirmState, 9)
                        composerImpl.updateRememberedValue(askClick)
                    }
                    val onAsk = askClick as () -> Unit
                    composerImpl.endReplaceGroup()
                    Buttons.button(
                        "Delete permanently", deleteModifier, danger, null, false, false, null, onAsk, composer,
                        100663734, 248
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-2073731699)
                    la_2.b(
                        "This permanently removes this memory. The tutor will re-learn it only from future sessions.",
                        null, palette.danger, f2.f_2.T(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 24582, 0, 262122
                    )
                    val danger = ButtonVariant.Danger
                    val deleteModifier = v.a2_2.e(modifierBase, 1.0f)
                    composerImpl.startReplaceGroup(-66880515)
                    val deleteChanged = composerImpl.changedInstance(scope) or composerImpl.changedInstance(vallaVikStore) or
                            composerImpl.changed(index) or composerImpl.changedInstance(memoryUnit)
                    var deleteClick = composerImpl.rememberedValue()
                    // This is reachable only after the confirm step. It is rebuilt on the same
                    // keys as the incorrect action and carries the trailing 2.
                    if (deleteChanged || deleteClick === empty) {
                        deleteClick = MemoryAction(scope, vallaVikStore, index, memoryUnit, dismissState, 2)
                        composerImpl.updateRememberedValue(deleteClick)
                    }
                    val onDelete = deleteClick as () -> Unit
                    composerImpl.endReplaceGroup()
                    Buttons.button(
                        "Yes, delete it", deleteModifier, danger, null, false, false, null, onDelete, composer,
                        438, 248
                    )
                    composerImpl.endReplaceGroup()
                }

                // Cancel
                val ghost = ButtonVariant.Ghost
                val cancelModifier = v.a2_2.e(modifierBase, 1.0f)
                composerImpl.startReplaceGroup(-66866611)
                var cancelClick = composerImpl.rememberedValue()
                // The cancel action has no keys. The `FlagSetter` made on first composition,
                // holding that composition's `dismissState`, is the one every later click runs.
                if (cancelClick === empty) {
                    cancelClick = FlagSetter(dismissState, 10)
                    composerImpl.updateRememberedValue(cancelClick)
                }
                val onCancel = cancelClick as () -> Unit
                composerImpl.endReplaceGroup()
                Buttons.button("Cancel", cancelModifier, ghost, null, false, false, null, onCancel, composer, 100663734, 248)
                // The closing gap uses the same 8f `gap` as the one above the buttons.
                v.c_2.h(v.a2_2.g(modifierBase, gap), composer)
                // Closes the only node this branch opened.
                composerImpl.endNode()
                Unit
            }
        }
    }
}
