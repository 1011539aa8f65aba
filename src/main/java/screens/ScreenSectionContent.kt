/*
 * Renders one of twelve Compose bodies from a single Function3 object. The integer variant picks
 * the body in invoke, and the four captured values, first to fourth, are cast to whatever that
 * body needs: lists, state holders read through value, callbacks or theme colours. Most bodies
 * first test the change flags and skip when nothing changed. They then emit layout nodes in a
 * fixed order: start a reusable node, set the measure policy, composition-local map, composite key
 * and modifier, draw the children, then end the node. Callbacks are wrapped in action objects
 * stored in the composition's remembered slots, and these are rebuilt only when their listed
 * inputs change. Variants 0 to 4 are written inline in invoke, variants 5 to 10 go to private
 * helpers, and any other value renders the challenges list.
 */
package screens

import actions.ChallengeClickAction
import android.content.Context
import board.WhiteboardView
import vallavik.VallaVikSingletons
import canvas.CanvasHandler
import challenges.ChallengeCards
import com.beltedex.shared.model.Challenge
import com.beltedex.shared.model.SessionReviewMeta
import com.beltedex.shared.model.TodayChallengeResponse
import com.beltedex.shared.model.WeeklyChallengesResponse
import com.beltedex.shared.repository.GapExited
import com.beltedex.shared.repository.GapResolved
import com.beltedex.shared.store.ConductorState
import com.beltedex.shared.store.WhiteboardState
import com.beltedex.shared.voice.LiveMasteryRow
import common.CallbackAction
import common.CommonUi
import app.ui2.a1_2
import gaps.GapDismissAction
import gaps.GapShapes
import gaps.GapSingletons
import graph.GraphNode
import input.InputPlaceholder
import messaging.SendMessageAction
import n.e1_2
import profile.EditProfileAction
import quiz.AnswerState
import review.ReviewAction
import review.ReviewSingletons
import settings.SettingsUi
import state.TextUpdate
import state.ToggleAction
import t0.a9_2
import t0.b9_2
import t0.d7_2
import t0.i7_2
import t0.la_2
import t0.m4_2
import t0.w3
import t0.y8_2
import theme.AppColors
import theme.AppThemeLocals
import app.theme.ThemeColors
import v.a2_2
import v.p1_2
import v.r1_2
import v.v1_2
import w0.t2_2
import w0.x0_2
import whiteboard.WhiteboardController

/**
 * Composable content shared by several screens; [variant] selects which body is rendered
 * and the four captured values are interpreted accordingly.
 */
class ScreenSectionContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the body in invoke and fixes how first to fourth are read. If a value was stored for
     * a different variant, the first cast in the body throws ClassCastException. Nothing checks
     * the pairing when the object is constructed.
     */
    val variant: Int
    /**
     * The four slots are untyped, set once in a constructor and never reassigned. Their meaning
     * depends entirely on variant, so each body's casts define what the slot holds. For example,
     * second is AppColors in variant 5 but a text state holder in variant 8.
     */
    val second: Any?
    val first: Any?
    val third: Any?
    val fourth: Any?

    constructor(variant: Int, second: Any?, first: Any?, third: Any?, fourth: Any?, flag: Boolean) {
        // Parameter order in this constructor is variant, second, first, third, fourth. The
        // five-argument constructor below takes first to fourth in order with variant last, so
        // positional calls must match the constructor being used.
        this.variant = variant
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
    }

    /**
     * Variant 5 draws graph nodes as bordered circles over a background. The receiver is cast to
     * v.r_2 and then v.s_2, whose b() and a() give maxWidth and maxHeight. Each node's x and y are
     * multiplied by these, so they act as fractions of the available area. first is the node list,
     * second the colours, third the selected node or null, and fourth the click callback that
     * receives the node.
     */
    private fun graphNodes(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as v.r_2
        val composer = composerArg as w0.m_2
        val changed = (changedArg as Number).toInt()
        val colors = second as AppColors
        val composerImpl = composer as w0.q_2
        // When bits 1 and 2 of changed (mask 6) carry nothing about the receiver, the composer is
        // asked directly: 4 means the scope changed, 2 means it is the same. For example, changed
        // = 0 with an unchanged scope gives dirty = 2.
        val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.changed(scope)) 4 else 2) else changed
        // Mask 0x13 keeps bits 0, 1 and 4. Skipping needs exactly 18, which is 16 + 2: the
        // receiver is known unchanged and bit 0 is clear. For example, dirty = 20 (scope changed
        // plus bit 4) masks to 16, so the nodes are drawn again.
        if ((dirty and 0x13) == 18 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val constraints = scope as v.s_2
            val maxWidth = constraints.b()
            val maxHeight = constraints.a()
            val fillMaxSize = a2_2.c
            composerImpl.startReplaceGroup(-264313044)
            val colorsChanged = composerImpl.changed(colors)
            var drawBackground = composerImpl.rememberedValue()
            val empty = w0.l_2.a
            // On first composition the slot holds the sentinel empty. The background draw lambda
            // is built then, and again whenever the colours object changes; otherwise the
            // remembered lambda is reused.
            if (colorsChanged || drawBackground === empty) {
                drawBackground = e1_2(colors, 6)
                composerImpl.updateRememberedValue(drawBackground)
            }
            val onDraw = drawBackground as (Any?) -> Unit
            composerImpl.endReplaceGroup()
            p.o_2.b(fillMaxSize, onDraw, composerImpl, 6)
            val nodes = first as List<GraphNode>
            val selected = third as GraphNode?
            val onNodeClick = fourth as (Any?) -> Unit
            // Each node gets its own replace group for its click action. The groups are
            // positional, so the changedInstance(node) check rebuilds an action when a different
            // node appears at the same position. An empty list draws only the background.
            for (node in nodes) {
                val size = node.size
                val left = node.x * maxWidth
                var borderWidth = 2f
                // half is size / 2, because borderWidth still holds 2 at this point. It shifts the
                // box so the node's centre lands on the scaled point. For example, size 20, x 0.5
                // and maxWidth 300 give left 150, and the box starts at 140.
                val half = size / borderWidth
                val top = node.y * maxHeight - half
                val sized = a2_2.o(v.c_2.w(k1.o_2.a, left - half, top), size)
                val circle = c0.e_2.a
                val filled = p.o_2.f(o1.h_2.c(sized, circle), CommonUi.levelColor(node.level, composerImpl), r1.c0_2.b)
                // The same variable first serves as the divisor above and then becomes the border
                // width. The selected node keeps 2 and the accent colour; every other node gets
                // 1.5 and the outline colour. Selection is tested with ==, so it uses GraphNode
                // equals rather than identity.
                if (selected != node) {
                    borderWidth = 1.5f
                }
                val borderColor: Long
                if (selected == node) {
                    borderColor = colors.accent.value.toLong()
                } else {
                    borderColor = colors.outline.value.toLong()
                }
                val bordered = p.o_2.h(filled, borderWidth, borderColor, circle)
                composerImpl.startReplaceGroup(1145091756)
                // The click action is rebuilt when either the callback or the node instance
                // changes. The node must be captured, because CallbackAction receives it as its
                // argument.
                val clickChanged = composerImpl.changed(onNodeClick) or composerImpl.changedInstance(node)
                var clickAction = composerImpl.rememberedValue()
                if (clickChanged || clickAction === empty) {
                    clickAction = CallbackAction(0, onNodeClick, node)
                    composerImpl.updateRememberedValue(clickAction)
                }
                val onClick = clickAction as () -> Unit
                composerImpl.endReplaceGroup()
                v.m_2.a(p.o_2.m(bordered, false, null, null, onClick, 15), composerImpl, 0)
            }
        }
        return Unit
    }

    /**
     * Variant 6, normally built by the SessionReviewMeta constructor. It draws a column with a
     * full-width open control and, beneath it, a row of two equal-weight option controls. All
     * three are enabled only when meta.sessionId is not blank, and all are framed by spacers of 4
     * above and 24 below.
     */
    private fun sessionReviewItem(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as w0.m_2
        val changed = (changedArg as Number).toInt()
        val composerImpl = composer as w0.q_2
        // Mask 0x11 keeps bits 0 and 4. Only 16 (bit 4 set, bit 0 clear), together with F(), takes
        // the W() branch. The same test guards whiteboardCard, vallaVikCard and variants 0–4.
        if ((changed and 0x11) == 16 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val topSpace = 4f
            val modifier = k1.o_2.a
            v.c_2.h(a2_2.g(modifier, topSpace), composer)
            val gap = 8f
            val arrangement = v.i_2.h(gap)
            val meta = first as SessionReviewMeta
            val onOpen = fourth
            val onFirstOption = second
            val onSecondOption = third
            val columnPolicy = v.t_2.a(arrangement, k1.c_2.u, composer, 6)
            // Emits the column node: reuse the node or create it, then set the measure policy,
            // local map and composite key, and apply the modifier. These setters must run between
            // startReusableNode and its matching endNode, and all children below are placed inside
            // this node.
            val compositeKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
            val localMap = composerImpl.currentCompositionLocalMap
            val columnModifier = k1.a_2.c(modifier, composer)
            val nodeFactory = k2.g_2.b
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = k2.g_2.f
            w0.r_2.I(setMeasurePolicy, columnPolicy, composer)
            val setLocalMap = k2.g_2.e
            w0.r_2.I(setLocalMap, localMap, composer)
            val setCompositeKey = k2.g_2.g
            w0.r_2.y(composer, compositeKey, setCompositeKey)
            val applyCompositeKey = k2.g_2.h
            w0.r_2.E(composer, applyCompositeKey)
            val setModifier = k2.g_2.d
            w0.r_2.I(setModifier, columnModifier, composer)
            val sessionId = meta.sessionId
            // A blank or whitespace-only session id disables the open control and both options.
            // The same test is repeated for each control, so they always agree.
            val openEnabled = !sessionId.isBlank()
            val fullWidth = a2_2.e(modifier, 1.0f)
            val buttonColors = t0.a0_2.a(ThemeColors.primary(composer), 0L, 0L, 0L, composer, 14)
            composerImpl.startReplaceGroup(855831976)
            val openChanged = composerImpl.changed(onOpen) or composerImpl.changedInstance(meta)
            var openAction = composerImpl.rememberedValue()
            val empty = w0.l_2.a
            if (openChanged || openAction === empty) {
                // CallbackAction gets tag 3 here, with onOpen and meta. graphNodes passes tag 0
                // with a node, and animatedSelectableItem passes tag 5 with an option and sheet
                // state.
                openAction = CallbackAction(3, onOpen, meta)
                composerImpl.updateRememberedValue(openAction)
            }
            val onOpenClick = openAction as () -> Unit
            composerImpl.endReplaceGroup()
            i7_2.b(onOpenClick, fullWidth, openEnabled, null, buttonColors, null, null, null, ReviewSingletons.openContent,
                composer, 805306416, 488)
            // The row of options lives inside the column. It reuses the column's node factory and
            // setter references but reads its own composite key and local map.
            val rowPolicy = v1_2.a(v.i_2.h(gap), k1.c_2.r, composer, 6)
            val rowKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
            val rowLocalMap = composerImpl.currentCompositionLocalMap
            val rowModifier = k1.a_2.c(modifier, composer)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            w0.r_2.I(setMeasurePolicy, rowPolicy, composer)
            w0.r_2.I(setLocalMap, rowLocalMap, composer)
            q0.b_2.t(rowKey, composer, setCompositeKey, composer, applyCompositeKey)
            w0.r_2.I(setModifier, rowModifier, composer)
            val firstEnabled = !sessionId.isBlank()
            val weightValue = 1.0f
            if (!(1.0f > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero")
            }
            // Both options get weight 1.0, so they split the row width evenly. Changing one weight
            // without the other makes them unequal.
            val firstWeight = v.e1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            composerImpl.startReplaceGroup(-546389158)
            val firstChanged = composerImpl.changed(onFirstOption) or composerImpl.changedInstance(meta)
            var firstAction = composerImpl.rememberedValue()
            if (firstChanged || firstAction === empty) {
                // ReviewAction gets index 0 for the first option and 1 for the second, each over
                // the same meta. Each action is rebuilt when its own callback or meta changes.
                firstAction = ReviewAction(onFirstOption, meta, 0)
                composerImpl.updateRememberedValue(firstAction)
            }
            val onFirstClick = firstAction as () -> Unit
            composerImpl.endReplaceGroup()
            i7_2.k(onFirstClick, firstWeight, firstEnabled, null, null, null, null, ReviewSingletons.firstOptionContent,
                composer, 805306368, 504)
            val secondEnabled = !sessionId.isBlank()
            if (!(1.0f > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero")
            }
            val secondWeight = v.e1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weightValue, true)
            composerImpl.startReplaceGroup(-546381387)
            val secondChanged = composerImpl.changed(onSecondOption) or composerImpl.changedInstance(meta)
            var secondAction = composerImpl.rememberedValue()
            if (secondChanged || secondAction === empty) {
                secondAction = ReviewAction(onSecondOption, meta, 1)
                composerImpl.updateRememberedValue(secondAction)
            }
            val onSecondClick = secondAction as () -> Unit
            composerImpl.endReplaceGroup()
            i7_2.k(onSecondClick, secondWeight, secondEnabled, null, null, null, null, ReviewSingletons.secondOptionContent,
                composer, 805306368, 504)
            // The first endNode closes the option row and the second closes the column. The
            // trailing 24 spacer is therefore emitted after the column, not inside it.
            composerImpl.endNode()
            composerImpl.endNode()
            v.c_2.h(a2_2.g(modifier, 24f), composer)
        }
        return Unit
    }

    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    private fun animatedSelectableItem(contentArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val content = contentArg as Function2<Any?, Any?, Any?>
        val composer = composerArg as w0.m_2
        var changed = (changedArg as Number).toInt()
        val label = fourth as String
        val sheetState = third as w3
        val option = first as b9_2
        // Here the low change bits describe the content lambda. When the caller left bits 1 and 2
        // unset, changedInstance decides the value: 4 means changed, 2 means the same.
        if ((changed and 6) == 0) {
            changed = changed or (if ((composer as w0.q_2).changedInstance(content)) 4 else 2)
        }
        // shouldRun is false only when the masked flags equal 18. Both it and bit 0 go to
        // shouldExecute; when that returns false, skipToGroupEnd runs and the content is not
        // invoked.
        val shouldRun = (changed and 0x13) != 18
        val skipBit = changed and 1
        val composerImpl = composer as w0.q_2
        if (composerImpl.shouldExecute(shouldRun, skipBit)) {
            // The comparison uses equals against the selected option. A null second never equals a
            // non-null option, so with no selection every item takes the unselected values.
            val isSelected = option == second as b9_2?
            val fadeSpec = i7_2.x(v0.e0_2.FastEffects, composerImpl)
            val selectChanged = composerImpl.changed(option) or composerImpl.changedInstance(sheetState)
            var selectAction = composerImpl.rememberedValue()
            val empty = w0.l_2.a
            if (selectChanged || selectAction === empty) {
                selectAction = CallbackAction(5, option, sheetState)
                composerImpl.updateRememberedValue(selectAction)
            }
            val onSelect = selectAction as () -> Unit
            var alphaHolder = composerImpl.rememberedValue()
            // This holder is remembered without keys, so its starting value is set only once: 0 if
            // the option is selected at first composition, 1 otherwise. Later selection changes
            // reach it only through the effect built below.
            if (alphaHolder === empty) {
                alphaHolder = n.d_2.a(if (!isSelected) 1.0f else 0.0f)
                composerImpl.updateRememberedValue(alphaHolder)
            }
            val alpha = alphaHolder as n.c_2
            val alphaChanged = composerImpl.changedInstance(alpha) or composerImpl.changed(isSelected) or composerImpl.changedInstance(fadeSpec) or
                composerImpl.changed(onSelect)
            var alphaEffect = composerImpl.rememberedValue()
            // The alpha effect is rebuilt whenever the holder, isSelected, fadeSpec or onSelect
            // changes. It is then passed to w0.r_2.f together with isSelected.
            if (alphaChanged || alphaEffect === empty) {
                alphaEffect = d0.w1_2(alpha, isSelected, fadeSpec, onSelect, null)
                composerImpl.updateRememberedValue(alphaEffect)
            }
            w0.r_2.f(alphaEffect as Function2<Any?, Any?, Any?>, isSelected, composerImpl)
            val alphaState = alpha.c
            val scaleSpec = i7_2.x(v0.e0_2.FastSpatial, composerImpl)
            var scaleHolder = composerImpl.rememberedValue()
            if (scaleHolder === empty) {
                // This holder is also unkeyed. It starts at 0.8 for an option selected at first
                // composition and 1 otherwise, and then changes only through the scale effect.
                scaleHolder = n.d_2.a(if (!isSelected) 1.0f else 0.8f)
                composerImpl.updateRememberedValue(scaleHolder)
            }
            val scale = scaleHolder as n.c_2
            val scaleChanged = composerImpl.changedInstance(scale) or composerImpl.changed(isSelected) or composerImpl.changedInstance(scaleSpec)
            var scaleEffect = composerImpl.rememberedValue()
            if (scaleChanged || scaleEffect === empty) {
                scaleEffect = a9_2(0, scale, scaleSpec, null, isSelected)
                composerImpl.updateRememberedValue(scaleEffect)
            }
            w0.r_2.f(scaleEffect as Function2<Any?, Any?, Any?>, isSelected, composerImpl)
            val scaleState = scale.c
            // scaleX and scaleY read the same holder, so the box always scales uniformly.
            val scaleX = (scaleState.j.value as Number).toFloat()
            val scaleY = (scaleState.j.value as Number).toFloat()
            val alphaValue = (alphaState.j.value as Number).toFloat()
            val transformed = r1.c0_2.t(k1.o_2.a, scaleX, scaleY, alphaValue, 0.0f, null, 131064)
            // The semantics block is rebuilt when selection, option or label changes, so the label
            // always reflects the current state.
            val semanticsChanged = composerImpl.changed(isSelected) or composerImpl.changed(option) or composerImpl.changed(label)
            var semanticsBlock = composerImpl.rememberedValue()
            if (semanticsChanged || semanticsBlock === empty) {
                semanticsBlock = y8_2(0, label, option, isSelected)
                composerImpl.updateRememberedValue(semanticsBlock)
            }
            val withSemantics = s2.p_2.c(transformed, false, semanticsBlock as (Any?) -> Unit)
            val boxPolicy = v.m_2.d(k1.c_2.i, false)
            val compositeKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
            val localMap = composerImpl.currentCompositionLocalMap
            val boxModifier = k1.a_2.c(withSemantics, composerImpl)
            val nodeFactory = k2.g_2.b
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            w0.r_2.I(k2.g_2.f, boxPolicy, composerImpl)
            w0.r_2.I(k2.g_2.e, localMap, composerImpl)
            val setCompositeKey = k2.g_2.g
            // Unlike the other bodies, this one writes the composite key only while inserting or
            // when the remembered value differs from the current key hash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKey) {
                q0.b_2.u(compositeKey, composerImpl, compositeKey, setCompositeKey)
            }
            w0.r_2.I(k2.g_2.d, boxModifier, composerImpl)
            // The content receives only bits 1 to 3 of the flags (mask 0xe), which carry the
            // change information computed above for the content itself.
            content.invoke(composerImpl, changed and 0xe)
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Variant 8 lays out a text field and a square send control in a row. It has no skip test, so
     * the whole row is emitted on every invocation. second is the text holder, first the send
     * callback, third a send-state holder, and fourth (cast to p1.u_2) is attached to the field's
     * modifier through p1.d_2.j.
     */
    private fun messageInputRow(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as w0.m_2
        val modifier = k1.o_2.a
        val padded = v.c_2.B(a2_2.e(modifier, 1.0f), 14f, 0.0f, 2)
        val spacing = 8f
        val topPadded = v.c_2.D(padded, 0.0f, spacing, 0.0f, 0.0f, 13)
        val centerVertically = k1.c_2.s
        val input = second as x0_2<Any?>
        val onSend = first
        val sendState = third as x0_2<Any?>
        val focusRequester = fourth as p1.u_2
        val rowPolicy = v1_2.a(v.i_2.a, centerVertically, composer, 48)
        val composerImpl = composer as w0.q_2
        val compositeKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val localMap = composerImpl.currentCompositionLocalMap
        val rowModifier = k1.a_2.c(topPadded, composer)
        val nodeFactory = k2.g_2.b
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = k2.g_2.f
        w0.r_2.I(setMeasurePolicy, rowPolicy, composer)
        val setLocalMap = k2.g_2.e
        w0.r_2.I(setLocalMap, localMap, composer)
        val setCompositeKey = k2.g_2.g
        w0.r_2.y(composer, compositeKey, setCompositeKey)
        val applyCompositeKey = k2.g_2.h
        w0.r_2.E(composer, applyCompositeKey)
        val setModifier = k2.g_2.d
        w0.r_2.I(setModifier, rowModifier, composer)
        val text = input.value as String
        val textStyle = androidx.compose.ui.text.TextStyle(ThemeColors.textPrimary(composer), f2.f_2.T(14), null, null, 0L, 0, 0L, 16777212)
        val cursorBrush = r1.u0_2.of(ThemeColors.primary(composer))
        val keyboardOptions = d0.b1_2(0, 4, 119)
        composerImpl.startReplaceGroup(-1460032095)
        // The keyboard action and the click action below take the same three values: onSend, input
        // and sendState. Keyboard submit and a tap therefore work from identical inputs. Both are
        // rebuilt when any of the three changes.
        val keyboardSendChanged = composerImpl.changed(input) or composerImpl.changed(onSend) or composerImpl.changed(sendState)
        var keyboardSend = composerImpl.rememberedValue()
        val empty = w0.l_2.a
        if (keyboardSendChanged || keyboardSend === empty) {
            keyboardSend = d0.m_2(onSend, input, sendState, 1)
            composerImpl.updateRememberedValue(keyboardSend)
        }
        val onKeyboardSend = keyboardSend as (Any?) -> Unit
        composerImpl.endReplaceGroup()
        val keyboardActions = a1_2(null, onKeyboardSend, 31)
        if (!(1.0f > 0.0)) {
            w.a_2.a("invalid weight; must be greater than zero")
        }
        // The field takes weight 1.0, so it fills the width left over after the 8 spacer and the
        // 40-size send box.
        val weighted = p1.d_2.j(v.e1_2(1.0f, true), focusRequester)
        val corner = 10f
        val clipped = o1.h_2.c(weighted, c0.e_2.b(corner))
        val fieldBackground = ThemeColors.inputBackground(composer)
        val rectangle = r1.c0_2.b
        val fieldModifier = v.c_2.A(
            p.o_2.h(p.o_2.f(clipped, fieldBackground, rectangle), 1f, ThemeColors.border(composer), c0.e_2.b(corner)),
            12f, corner
        )
        composerImpl.startReplaceGroup(-1460048670)
        val inputChanged = composerImpl.changed(input)
        var valueUpdate = composerImpl.rememberedValue()
        if (inputChanged || valueUpdate === empty) {
            // TextUpdate is keyed only on the input holder, so it is rebuilt only if a different
            // holder instance is passed.
            valueUpdate = TextUpdate(input, 7)
            composerImpl.updateRememberedValue(valueUpdate)
        }
        val onValueChange = valueUpdate as (Any?) -> Unit
        composerImpl.endReplaceGroup()
        d0.o_2.b(text, onValueChange, fieldModifier, false, textStyle, keyboardOptions, keyboardActions, true, 0, 0, null,
            null, null, cursorBrush, e1.i_2.c(2000944220, InputPlaceholder(input, 28), composer), composer, 102236160,
            15896)
        v.c_2.h(a2_2.s(modifier, spacing), composer)
        val buttonShape = o1.h_2.c(a2_2.o(modifier, 40f), c0.e_2.b(corner))
        val buttonColor: Long
        // Blank text, including whitespace only, gives the border colour here, disables the click
        // through canSend, and sets a muted icon tint. Any non-blank text gives the primary
        // colour, an enabled click and the r1.u_2.e tint. Each branch opens its own replace group
        // so the two colour reads keep separate slots.
        if ((input.value as String).isBlank()) {
            composerImpl.startReplaceGroup(-1459990402)
            buttonColor = ThemeColors.border(composer)
        } else {
            composerImpl.startReplaceGroup(-1459989859)
            buttonColor = ThemeColors.primary(composer)
        }
        composerImpl.endReplaceGroup()
        val buttonBackground = p.o_2.f(buttonShape, buttonColor, rectangle)
        val canSend = !(input.value as String).isBlank()
        composerImpl.startReplaceGroup(-1459987231)
        val sendChanged = composerImpl.changed(input) or composerImpl.changed(onSend) or composerImpl.changed(sendState)
        var sendAction = composerImpl.rememberedValue()
        if (sendChanged || sendAction === empty) {
            sendAction = SendMessageAction(onSend, input, sendState, 1)
            composerImpl.updateRememberedValue(sendAction)
        }
        val onSendClick = sendAction as () -> Unit
        composerImpl.endReplaceGroup()
        val sendButton = p.o_2.m(buttonBackground, canSend, null, null, onSendClick, 14)
        val boxPolicy = v.m_2.d(k1.c_2.m, false)
        val boxKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
        val boxLocalMap = composerImpl.currentCompositionLocalMap
        val boxModifier = k1.a_2.c(sendButton, composer)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        w0.r_2.I(setMeasurePolicy, boxPolicy, composer)
        w0.r_2.I(setLocalMap, boxLocalMap, composer)
        q0.b_2.t(boxKey, composer, setCompositeKey, composer, applyCompositeKey)
        w0.r_2.I(setModifier, boxModifier, composer)
        val sendIcon = SettingsUi.sendIcon()
        val iconModifier = a2_2.o(modifier, 18f)
        composerImpl.startReplaceGroup(-1474011638)
        val iconTint = if ((input.value as String).isBlank()) ThemeColors.textMuted(composer) else r1.u_2.e
        composerImpl.endReplaceGroup()
        m4_2.b(sendIcon, "Send", iconModifier, iconTint, composer, 432, 0)
        // The first endNode closes the send box and the second closes the row.
        composerImpl.endNode()
        composerImpl.endNode()
        return Unit
    }

    /**
     * Variant 9 stacks the whiteboard view and an "Expand" icon aligned to the top end inside one
     * box. first is the whiteboard state, second the conductor (nullable), third the controller
     * and fourth the canvas handler; all of these go to WhiteboardView.render.
     */
    private fun whiteboardCard(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as w0.m_2
        val changed = (changedArg as Number).toInt()
        val composerImpl = composer as w0.q_2
        if ((changed and 0x11) == 16 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val whiteboard = first as WhiteboardState
            val conductor = second as ConductorState?
            val controller = third as WhiteboardController
            val canvasHandler = fourth as CanvasHandler
            val boxPolicy = v.m_2.d(k1.c_2.i, false)
            val compositeKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
            val localMap = composerImpl.currentCompositionLocalMap
            val modifier = k1.o_2.a
            val boxModifier = k1.a_2.c(modifier, composer)
            val nodeFactory = k2.g_2.b
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            w0.r_2.I(k2.g_2.f, boxPolicy, composer)
            w0.r_2.I(k2.g_2.e, localMap, composer)
            w0.r_2.y(composer, compositeKey, k2.g_2.g)
            w0.r_2.E(composer, k2.g_2.h)
            w0.r_2.I(k2.g_2.d, boxModifier, composer)
            // A null conductor passes an empty set of focus ids rather than null.
            val focusIds = conductor?.activeSvgFocusIds ?: emptySet()
            WhiteboardView.render(whiteboard, focusIds, a2_2.c, controller, canvasHandler, null, composer, 384, 32)
            val expandIcon = q0.c_2.j()
            val topEnd = k1.c_2.k
            m4_2.b(
                expandIcon, "Expand",
                v.c_2.z(
                    p.o_2.f(a2_2.o(v.c_2.z(v.q_2.a.align(modifier, topEnd), 8f), 24f), r1.u_2.c(r1.u_2.b, 0.3f),
                        c0.e_2.b(6f)), 2f
                ),
                r1.u_2.e, composer, 3120, 0
            )
            composerImpl.endNode()
        }
        return Unit
    }

    /**
     * Variant 10 is a card with a tappable "Your brain map" header row and a Show/Hide label.
     * While expanded.value is true, it adds the weakest rows, the strongest rows and a control
     * that calls onCollapse. second is the Boolean holder, first and third the row lists, and
     * fourth the collapse callback.
     */
    private fun vallaVikCard(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as w0.m_2
        val changed = (changedArg as Number).toInt()
        val composerImpl = composer as w0.q_2
        if ((changed and 0x11) == 16 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            val expanded = second as x0_2<Any?>
            val weakest = first as List<LiveMasteryRow>
            val strongest = third as List<LiveMasteryRow>
            val onCollapse = fourth as () -> Unit
            val top = v.i_2.c
            val start = k1.c_2.u
            val columnPolicy = v.t_2.a(top, start, composer, 0)
            val compositeKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
            val localMap = composerImpl.currentCompositionLocalMap
            val modifier = k1.o_2.a
            val columnModifier = k1.a_2.c(modifier, composer)
            val nodeFactory = k2.g_2.b
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = k2.g_2.f
            w0.r_2.I(setMeasurePolicy, columnPolicy, composer)
            val setLocalMap = k2.g_2.e
            w0.r_2.I(setLocalMap, localMap, composer)
            val setCompositeKey = k2.g_2.g
            w0.r_2.y(composer, compositeKey, setCompositeKey)
            val applyCompositeKey = k2.g_2.h
            w0.r_2.E(composer, applyCompositeKey)
            val setModifier = k2.g_2.d
            w0.r_2.I(setModifier, columnModifier, composer)
            val fullWidth = a2_2.e(modifier, 1.0f)
            composerImpl.startReplaceGroup(-2102068034)
            var toggleAction = composerImpl.rememberedValue()
            // The toggle action is remembered with no keys, so it stays bound to the expanded
            // holder seen at first composition.
            if (toggleAction === w0.l_2.a) {
                toggleAction = ToggleAction(expanded, 26)
                composerImpl.updateRememberedValue(toggleAction)
            }
            val onToggle = toggleAction as () -> Unit
            composerImpl.endReplaceGroup()
            val header = p.o_2.m(fullWidth, false, null, null, onToggle, 15)
            val padding = 12f
            val paddedHeader = v.c_2.z(header, padding)
            val centerVertically = k1.c_2.s
            val rowPolicy = v1_2.a(v.i_2.a, centerVertically, composer, 48)
            val rowKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
            val rowLocalMap = composerImpl.currentCompositionLocalMap
            val rowModifier = k1.a_2.c(paddedHeader, composer)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            w0.r_2.I(setMeasurePolicy, rowPolicy, composer)
            w0.r_2.I(setLocalMap, rowLocalMap, composer)
            q0.b_2.t(rowKey, composer, setCompositeKey, composer, applyCompositeKey)
            w0.r_2.I(setModifier, rowModifier, composer)
            val titleSize = f2.f_2.T(12)
            val semiBold = z2.u_2.r
            val titleColor = ThemeColors.textPrimary(composer)
            la_2.b("Your brain map", null, titleColor, titleSize, null, semiBold, null, 0L, null, null, 0L, 0, false, 0,
                0, null, composer, 1597446, 0, 262058)
            if (!(1.0f > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero")
            }
            v.c_2.h(v.e1_2(1.0f, true), composer)
            // The label reads expanded.value directly, so it is "Hide" while the list below is
            // shown and "Show" otherwise.
            val toggleLabel = if (expanded.value as Boolean) "Hide" else "Show"
            val toggleSize = f2.f_2.T(11)
            la_2.b(toggleLabel, null, ThemeColors.primary(composer), toggleSize, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 24576, 0, 262122)
            composerImpl.endNode()
            // The replace group wraps the conditional list, so the slot layout after it is the
            // same whether or not the list is emitted.
            composerImpl.startReplaceGroup(-2102054292)
            if (expanded.value as Boolean) {
                val listModifier = v.c_2.D(v.c_2.B(modifier, padding, 0.0f, 2), 0.0f, 0.0f, 0.0f, padding, 7)
                val listPolicy = v.t_2.a(top, start, composer, 0)
                val listKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val listLocalMap = composerImpl.currentCompositionLocalMap
                val listNodeModifier = k1.a_2.c(listModifier, composer)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                w0.r_2.I(setMeasurePolicy, listPolicy, composer)
                w0.r_2.I(setLocalMap, listLocalMap, composer)
                q0.b_2.t(listKey, composer, setCompositeKey, composer, applyCompositeKey)
                w0.r_2.I(setModifier, listNodeModifier, composer)
                val sectionTitleSize = f2.f_2.T(10)
                la_2.b("Weakest 5", null, ThemeColors.textSecondary(composer), sectionTitleSize, null, semiBold, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058)
                val itemGap = 4f
                // q0.b_2.y is paired with the endReplaceGroup after the loop. Each list therefore
                // sits in its own group, and every row in weakest is drawn with flag true.
                q0.b_2.y(modifier, itemGap, composer, composerImpl, 1510591828)
                for (row in weakest) {
                    t6.c_2.s(row, true, composer, 48)
                }
                composerImpl.endReplaceGroup()
                val sectionGap = 8f
                val strongestTitleSize = v.h0_2.a(modifier, sectionGap, composer, 10)
                la_2.b("Strongest 3", null, ThemeColors.textSecondary(composer), strongestTitleSize, null, z2.u_2.r, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058)
                q0.b_2.y(modifier, itemGap, composer, composerImpl, 1510601365)
                // Every row in strongest is drawn with flag false; the heading text does not limit
                // how many rows are drawn.
                for (row in strongest) {
                    t6.c_2.s(row, false, composer, 48)
                }
                composerImpl.endReplaceGroup()
                v.c_2.h(a2_2.g(modifier, sectionGap), composer)
                val noPadding = 0f
                i7_2.q(onCollapse, null, false, null, null, r1_2(noPadding, noPadding, noPadding, noPadding),
                    VallaVikSingletons.collapseContent, composer, 817889280, 382)
                composerImpl.endNode()
            }
            // The first endReplaceGroup closes the conditional group and the endNode closes the
            // outer column. The header row was already closed before the conditional.
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
        }
        return Unit
    }

    /**
     * Dispatches on variant. receiver is the lambda's scope, content or padding argument,
     * composerArg is the composer, and changedArg is the change-flag Int. Variants 0 to 4 ignore
     * receiver, and 5 to 10 pass it straight to their helpers.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val empty = w0.l_2.a
        val modifier = k1.o_2.a
        when (variant) {
            // Variant 0 builds a sources sheet: title, hint, a fixed unfiled row, a divider, the
            // folder list, then Reset and Apply side by side. first is the folder list, second and
            // third are holders of the included and excluded sets, and fourth is the apply
            // callback.
            0 -> {
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                val composerImpl = composer as w0.q_2
                if ((changed and 0x11) == 16) {
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val sheetModifier = v.c_2.D(v.c_2.B(a2_2.e(modifier, 1.0f), 16f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 24f, 7)
                val arrangement = v.i_2.h(10f)
                val folders = first as List<*>
                val includedFolders = second as x0_2<Any?>
                val excludedFolders = third as x0_2<Any?>
                val onApply = fourth
                val columnPolicy = v.t_2.a(arrangement, k1.c_2.u, composer, 6)
                val compositeKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val localMap = composerImpl.currentCompositionLocalMap
                val columnModifier = k1.a_2.c(sheetModifier, composer)
                val nodeFactory = k2.g_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = k2.g_2.f
                w0.r_2.I(setMeasurePolicy, columnPolicy, composer)
                val setLocalMap = k2.g_2.e
                w0.r_2.I(setLocalMap, localMap, composer)
                val setCompositeKey = k2.g_2.g
                w0.r_2.y(composer, compositeKey, setCompositeKey)
                val applyCompositeKey = k2.g_2.h
                w0.r_2.E(composer, applyCompositeKey)
                val setModifier = k2.g_2.d
                w0.r_2.I(setModifier, columnModifier, composer)
                val titleSize = f2.f_2.T(18)
                val bold = z2.u_2.s
                la_2.b("Sources", null, ThemeColors.textPrimary(composer), titleSize, null, bold, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 1597446, 0, 262058)
                val hintSize = f2.f_2.T(12)
                la_2.b("Pick folders to include or exclude when the tutor searches your library.", null,
                    r1.c0_2.e(4284175475L), hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    24966, 0, 262122)
                // The literal id "unfiled" is looked up in both sets and is also passed as the row
                // id below, so the two must stay the same string.
                val unfiledIncluded = (includedFolders.value as Set<*>).contains("unfiled")
                val unfiledExcluded = (excludedFolders.value as Set<*>).contains("unfiled")
                composerImpl.startReplaceGroup(1642177431)
                var includeAction = composerImpl.rememberedValue()
                if (includeAction === empty) {
                    // Include and exclude use SourceFilterAction with the two holders swapped and
                    // tags 0 and 1. Neither action is keyed, so both stay bound to the holders
                    // from first composition.
                    includeAction = SourceFilterAction(includedFolders, excludedFolders, 0)
                    composerImpl.updateRememberedValue(includeAction)
                }
                val onInclude = includeAction as () -> Unit
                var excludeAction = q0.b_2.g(composerImpl, false, 1642184183)
                if (excludeAction === empty) {
                    excludeAction = SourceFilterAction(excludedFolders, includedFolders, 1)
                    composerImpl.updateRememberedValue(excludeAction)
                }
                val onExclude = excludeAction as () -> Unit
                composerImpl.endReplaceGroup()
                SourceFilterRows.filterRow("unfiled", "Unfiled (root)", null, unfiledIncluded, unfiledExcluded, onInclude,
                    onExclude, composer, 1769910)
                i7_2.g(null, 0.0f, ThemeColors.border(composer), composer, 0, 3)
                composerImpl.startReplaceGroup(1642192267)
                // An empty folder list adds a hint text. The list composable below is still
                // emitted, just with no folders.
                if (folders.isEmpty()) {
                    val emptySize = f2.f_2.T(12)
                    la_2.b("No folders yet \u2014 upload documents from the Library tab.", null,
                        r1.c0_2.e(4287991978L), emptySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 24966, 0, 262122)
                }
                composerImpl.endReplaceGroup()
                val listModifier = a2_2.i(modifier, 0.0f, 360f, 1)
                val listArrangement = v.i_2.h(6f)
                composerImpl.startReplaceGroup(1642203384)
                // The list content is rebuilt only when the folders instance changes. The two
                // holders are captured at that point but are not part of the key.
                val foldersChanged = composerImpl.changedInstance(folders)
                var listContent = composerImpl.rememberedValue()
                if (foldersChanged || listContent === empty) {
                    listContent = SourceFolderList(folders, includedFolders, excludedFolders, 1)
                    composerImpl.updateRememberedValue(listContent)
                }
                val folderItems = listContent as (Any?) -> Unit
                composerImpl.endReplaceGroup()
                t6.g_2.n(listModifier, null, null, listArrangement, null, null, false, null, folderItems, composer, 24582,
                    494)
                val rowPolicy = v1_2.a(v.i_2.h(8f), k1.c_2.r, composer, 6)
                val rowKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val rowLocalMap = composerImpl.currentCompositionLocalMap
                val rowModifier = k1.a_2.c(modifier, composer)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                w0.r_2.I(setMeasurePolicy, rowPolicy, composer)
                w0.r_2.I(setLocalMap, rowLocalMap, composer)
                q0.b_2.t(rowKey, composer, setCompositeKey, composer, applyCompositeKey)
                w0.r_2.I(setModifier, rowModifier, composer)
                composerImpl.startReplaceGroup(-1040538987)
                var resetAction = composerImpl.rememberedValue()
                if (resetAction === empty) {
                    // Reset uses tag 2 with the holders in include-then-exclude order. Like
                    // include and exclude, it is remembered without keys.
                    resetAction = SourceFilterAction(includedFolders, excludedFolders, 2)
                    composerImpl.updateRememberedValue(resetAction)
                }
                val onReset = resetAction as () -> Unit
                composerImpl.endReplaceGroup()
                if (!(1.0f > 0.0)) {
                    w.a_2.a("invalid weight; must be greater than zero")
                }
                var maxWeight = Float.MAX_VALUE
                i7_2.k(onReset, v.e1_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), false, null, null,
                    p.o_2.a(ThemeColors.border(composer), 1), null, SourcesSheetSingletons.resetContent, composer,
                    805306374, 444)
                composerImpl.startReplaceGroup(-1040530108)
                val applyChanged = composerImpl.changed(onApply)
                var applyAction = composerImpl.rememberedValue()
                if (applyChanged || applyAction === empty) {
                    // The apply action captures both holders but is rebuilt only when onApply
                    // changes.
                    applyAction = a0.g_2(onApply, includedFolders, excludedFolders, 4)
                    composerImpl.updateRememberedValue(applyAction)
                }
                val onApplyClick = applyAction as () -> Unit
                composerImpl.endReplaceGroup()
                if (!(1.0f > 0.0)) {
                    w.a_2.a("invalid weight; must be greater than zero")
                }
                maxWeight = if (!(1.0f > Float.MAX_VALUE)) 1.0f else maxWeight
                val applyWeight = v.e1_2(maxWeight, true)
                i7_2.b(onApplyClick, applyWeight, false, null, t0.a0_2.a(ThemeColors.primary(composer), 0L, 0L, 0L, composer, 14),
                    null, null, null, SourcesSheetSingletons.applyContent, composer, 805306368, 492)
                composerImpl.endNode()
                composerImpl.endNode()
                return Unit
            }
            // Variant 1 draws a quiz option row: a 28-size circular badge holding badgeLabel, the
            // option text taking the remaining width, and an optional result icon. first is the
            // badge colour or null, second the option text, third the AnswerState, and fourth the
            // badge label.
            1 -> {
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                val composerImpl = composer as w0.q_2
                if ((changed and 0x11) == 16) {
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val fullWidth = a2_2.e(modifier, 1.0f)
                val spacing = 8f
                val rowModifier = v.c_2.B(fullWidth, 0.0f, spacing, 1)
                val centerVertically = k1.c_2.s
                val badgeColor = first as androidx.compose.ui.graphics.Color?
                val optionText = second as String
                val answerState = third as AnswerState
                val badgeLabel = fourth as String
                val rowPolicy = v1_2.a(v.i_2.a, centerVertically, composer, 48)
                val compositeKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val localMap = composerImpl.currentCompositionLocalMap
                val rowNodeModifier = k1.a_2.c(rowModifier, composer)
                val nodeFactory = k2.g_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = k2.g_2.f
                w0.r_2.I(setMeasurePolicy, rowPolicy, composer)
                val setLocalMap = k2.g_2.e
                w0.r_2.I(setLocalMap, localMap, composer)
                val setCompositeKey = k2.g_2.g
                w0.r_2.y(composer, compositeKey, setCompositeKey)
                val applyCompositeKey = k2.g_2.h
                w0.r_2.E(composer, applyCompositeKey)
                val setModifier = k2.g_2.d
                w0.r_2.I(setModifier, rowNodeModifier, composer)
                val badgeModifier = a2_2.o(modifier, 28f)
                composerImpl.startReplaceGroup(-2054093234)
                val badgeBackground: Long
                // With no badge colour, the background comes from the theme's optionBackground and
                // the label uses optionText. With a colour, that colour fills the badge and the
                // label uses r1.u_2.e.
                if (badgeColor == null) {
                    badgeBackground = (composerImpl.consume(AppThemeLocals.LocalAppColors) as AppColors).optionBackground.value.toLong()
                } else {
                    badgeBackground = badgeColor.a
                }
                composerImpl.endReplaceGroup()
                val badge = p.o_2.f(badgeModifier, badgeBackground, c0.e_2.a)
                val boxPolicy = v.m_2.d(k1.c_2.m, false)
                val boxKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val boxLocalMap = composerImpl.currentCompositionLocalMap
                val boxModifier = k1.a_2.c(badge, composer)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                w0.r_2.I(setMeasurePolicy, boxPolicy, composer)
                w0.r_2.I(setLocalMap, boxLocalMap, composer)
                q0.b_2.t(boxKey, composer, setCompositeKey, composer, applyCompositeKey)
                w0.r_2.I(setModifier, boxModifier, composer)
                val labelSize = f2.f_2.T(12)
                val bold = z2.u_2.s
                composerImpl.startReplaceGroup(-1233736313)
                val labelColor: Long
                if (badgeColor != null) {
                    labelColor = r1.u_2.e
                } else {
                    labelColor = (composerImpl.consume(AppThemeLocals.LocalAppColors) as AppColors).optionText.value.toLong()
                }
                composerImpl.endReplaceGroup()
                la_2.b(badgeLabel, null, labelColor, labelSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597440, 0, 262058)
                composerImpl.endNode()
                v.c_2.h(a2_2.s(modifier, 12f), composer)
                val textColor = (composerImpl.consume(AppThemeLocals.LocalAppColors) as AppColors).accent
                if (!(1.0f > 0.0)) {
                    w.a_2.a("invalid weight; must be greater than zero")
                }
                a.a_2.c0(optionText, v.e1_2(1.0f, true), 14.0f, textColor, null, 0.0f, composer, 384, 48)
                // Ordinal 0 adds nothing after the text. Ordinal 2 adds the incorrect icon in the
                // error colour. Ordinals 1 and 3 both reach the correct icon in the success
                // colour, and any other ordinal throws NoWhenBranchMatchedException. Adding an
                // AnswerState value therefore needs a branch here.
                val ordinal = answerState.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            composerImpl.startReplaceGroup(748969548)
                            v.c_2.h(a2_2.s(modifier, spacing), composer)
                            m4_2.b(CommonUi.incorrectIcon(), "Incorrect", a2_2.o(modifier, 20f), ThemeColors.error(composer),
                                composer, 432, 0)
                            composerImpl.endReplaceGroup()
                            // This branch returns early, so it must close the row itself; the
                            // other paths share the endNode at the end.
                            composerImpl.endNode()
                            return Unit
                        }
                        if (ordinal != 3) {
                            composerImpl.startReplaceGroup(-2054061522)
                            composerImpl.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    composerImpl.startReplaceGroup(748694764)
                    v.c_2.h(a2_2.s(modifier, spacing), composer)
                    m4_2.b(q0.a_2.c(), "Correct", a2_2.o(modifier, 20f), ThemeColors.success(composer), composer, 432, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(749229824)
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endNode()
                return Unit
            }
            // Variant 2 shows a gap-resolved card: an emoji, a title, a message and a full-width
            // dismiss control in the success colour. first is the GapResolved, and second to
            // fourth are the three holders handed to the dismiss action.
            2 -> {
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                val composerImpl = composer as w0.q_2
                if ((changed and 0x11) == 16) {
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val cardModifier = v.c_2.z(modifier, 24f)
                val centerHorizontally = k1.c_2.v
                val resolved = first as GapResolved
                val visibleState = second as x0_2<Any?>
                val resultState = third as x0_2<Any?>
                val pendingState = fourth as x0_2<Any?>
                val columnPolicy = v.t_2.a(v.i_2.c, centerHorizontally, composer, 48)
                val compositeKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val localMap = composerImpl.currentCompositionLocalMap
                val columnModifier = k1.a_2.c(cardModifier, composer)
                val nodeFactory = k2.g_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                w0.r_2.I(k2.g_2.f, columnPolicy, composer)
                w0.r_2.I(k2.g_2.e, localMap, composer)
                w0.r_2.y(composer, compositeKey, k2.g_2.g)
                w0.r_2.E(composer, k2.g_2.h)
                w0.r_2.I(k2.g_2.d, columnModifier, composer)
                la_2.b("\ud83c\udf89", null, 0L, f2.f_2.T(48), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 24582, 0, 262126)
                val titleSize = v.h0_2.a(modifier, 12f, composer, 22)
                val bold = z2.u_2.s
                la_2.b("Gap Resolved!", null, ThemeColors.success(composer), titleSize, null, bold, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, composer, 1597446, 0, 262058)
                v.c_2.h(a2_2.g(modifier, 8f), composer)
                // For example, concept Fractions with streak 5 produces: You've mastered
                // "Fractions" with a 5-answer streak!
                val message = "You've mastered \"" + resolved.concept + "\" with a " + resolved.streak + "-answer streak!"
                val messageSize = f2.f_2.T(14)
                val messageColor = ThemeColors.textSecondary(composer)
                val lineHeight = f2.f_2.T(20)
                la_2.b(message, null, messageColor, messageSize, null, null, null, 0L, null, h3.k_2.of(3), lineHeight, 0, false,
                    0, 0, null, composer, 24576, 48, 259050)
                v.c_2.h(a2_2.g(modifier, 20f), composer)
                composerImpl.startReplaceGroup(2015706613)
                var dismissAction = composerImpl.rememberedValue()
                if (dismissAction === empty) {
                    // The dismiss action uses tag 0, captures only the three holders, and is
                    // unkeyed, so it keeps the holders from first composition.
                    dismissAction = GapDismissAction(visibleState, resultState, pendingState, 0)
                    composerImpl.updateRememberedValue(dismissAction)
                }
                val onDismiss = dismissAction as () -> Unit
                composerImpl.endReplaceGroup()
                val buttonModifier = a2_2.g(a2_2.e(modifier, 1.0f), 48f)
                val buttonShape = GapShapes.buttonShape
                i7_2.b(onDismiss, buttonModifier, false, buttonShape,
                    t0.a0_2.a(ThemeColors.success(composer), 0L, 0L, 0L, composer, 14), null, null, null,
                    GapSingletons.resolvedContent, composer, 805309494, 484)
                composerImpl.endNode()
                return Unit
            }
            // Variant 3 is the exited counterpart of variant 2. It shows an icon, a title naming
            // exited.concept, a fixed message and a dismiss control in the primary colour, over
            // the same three holders.
            3 -> {
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                val composerImpl = composer as w0.q_2
                if ((changed and 0x11) == 16) {
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val cardModifier = v.c_2.z(modifier, 24f)
                val centerHorizontally = k1.c_2.v
                val exited = first as GapExited
                val visibleState = second as x0_2<Any?>
                val resultState = third as x0_2<Any?>
                val pendingState = fourth as x0_2<Any?>
                val columnPolicy = v.t_2.a(v.i_2.c, centerHorizontally, composer, 48)
                val compositeKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val localMap = composerImpl.currentCompositionLocalMap
                val columnModifier = k1.a_2.c(cardModifier, composer)
                val nodeFactory = k2.g_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                w0.r_2.I(k2.g_2.f, columnPolicy, composer)
                w0.r_2.I(k2.g_2.e, localMap, composer)
                w0.r_2.y(composer, compositeKey, k2.g_2.g)
                w0.r_2.E(composer, k2.g_2.h)
                w0.r_2.I(k2.g_2.d, columnModifier, composer)
                val exitIcon = CommonUi.exitIcon()
                val iconModifier = a2_2.o(modifier, 40f)
                m4_2.b(exitIcon, null, iconModifier, ThemeColors.textSecondary(composer), composer, 432, 0)
                v.c_2.h(a2_2.g(modifier, 12f), composer)
                val title = v.h0_2.d("Moving on from \"", exited.concept, "\"")
                val titleSize = f2.f_2.T(18)
                val bold = z2.u_2.s
                la_2.b(title, null, ThemeColors.textPrimary(composer), titleSize, null, bold, null, 0L, null, h3.k_2.of(3), 0L,
                    0, false, 0, 0, null, composer, 1597440, 0, 261034)
                val bodySize = v.h0_2.a(modifier, 8f, composer, 14)
                val bodyColor = ThemeColors.textSecondary(composer)
                val lineHeight = f2.f_2.T(20)
                la_2.b("We'll revisit this topic later. Back to your main practice.", null, bodyColor, bodySize, null, null,
                    null, 0L, null, h3.k_2.of(3), lineHeight, 0, false, 0, 0, null, composer, 24582, 48, 259050)
                v.c_2.h(a2_2.g(modifier, 20f), composer)
                composerImpl.startReplaceGroup(2015790931)
                var dismissAction = composerImpl.rememberedValue()
                if (dismissAction === empty) {
                    // Tag 1 separates this dismiss from variant 2's tag 0. It is also unkeyed.
                    dismissAction = GapDismissAction(visibleState, resultState, pendingState, 1)
                    composerImpl.updateRememberedValue(dismissAction)
                }
                val onDismiss = dismissAction as () -> Unit
                composerImpl.endReplaceGroup()
                val buttonModifier = a2_2.g(a2_2.e(modifier, 1.0f), 48f)
                val buttonShape = GapShapes.buttonShape
                i7_2.b(onDismiss, buttonModifier, false, buttonShape,
                    t0.a0_2.a(ThemeColors.primary(composer), 0L, 0L, 0L, composer, 14), null, null, null,
                    GapSingletons.exitedContent, composer, 805309494, 484)
                composerImpl.endNode()
                return Unit
            }
            // Variant 4 shows settings rows, Edit profile, Help & Support and About, separated by
            // half-transparent border lines. It is normally built by the Context constructor:
            // first is the display name, second the name draft holder, third the dialog holder and
            // fourth the Context.
            4 -> {
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                val composerImpl = composer as w0.q_2
                if ((changed and 0x11) == 16) {
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                val nameDraft = second as x0_2<Any?>
                val displayName = first as String
                val context = fourth as Context
                val showEditDialog = third as x0_2<Any?>
                val columnPolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0)
                val compositeKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                val localMap = composerImpl.currentCompositionLocalMap
                val columnModifier = k1.a_2.c(modifier, composer)
                val nodeFactory = k2.g_2.b
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                w0.r_2.I(k2.g_2.f, columnPolicy, composer)
                w0.r_2.I(k2.g_2.e, localMap, composer)
                w0.r_2.y(composer, compositeKey, k2.g_2.g)
                w0.r_2.E(composer, k2.g_2.h)
                w0.r_2.I(k2.g_2.d, columnModifier, composer)
                val profileIcon = q0.d_2.n()
                composerImpl.startReplaceGroup(-1173794470)
                val editChanged = composerImpl.changed(nameDraft) or composerImpl.changed(displayName)
                var editAction = composerImpl.rememberedValue()
                if (editChanged || editAction === empty) {
                    // The edit action is rebuilt when the draft holder or the display name
                    // changes. showEditDialog is captured but is not a key.
                    editAction = EditProfileAction(displayName, nameDraft, showEditDialog, 0)
                    composerImpl.updateRememberedValue(editAction)
                }
                val onEdit = editAction as () -> Unit
                composerImpl.endReplaceGroup()
                SettingsUi.settingsRow(profileIcon, "Edit profile", "Change your display name", onEdit, composer, 432)
                i7_2.g(null, 0.0f, r1.u_2.c(ThemeColors.border(composer), 0.5f), composer, 0, 3)
                // q0.d_2.t is a shared static field. It is null only until the first build, after
                // which every composition reuses the same vector.
                var helpIcon = q0.d_2.t
                if (helpIcon == null) {
                    // Builds the outlined help icon once and caches it.
                    val iconBuilder = x1.e_2("Outlined.Help", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = r1.u0_2.of(r1.u_2.b)
                    val path = q0.b_2.f(12.0f, 2.0f)
                    path.i(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    path.s(4.48f, 10.0f, 10.0f, 10.0f)
                    path.s(10.0f, -4.48f, 10.0f, -10.0f)
                    path.r(17.52f, 2.0f, 12.0f, 2.0f)
                    path.h()
                    path.p(13.0f, 19.0f)
                    path.m(-2.0f)
                    path.u(-2.0f)
                    path.m(2.0f)
                    path.u(2.0f)
                    path.h()
                    path.p(15.07f, 11.25f)
                    path.o(-0.9f, 0.92f)
                    path.i(13.45f, 12.9f, 13.0f, 13.5f, 13.0f, 15.0f)
                    path.m(-2.0f)
                    path.u(-0.5f)
                    path.j(0.0f, -1.1f, 0.45f, -2.1f, 1.17f, -2.83f)
                    path.o(1.24f, -1.26f)
                    path.j(0.37f, -0.36f, 0.59f, -0.86f, 0.59f, -1.41f)
                    path.j(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.s(-2.0f, 0.9f, -2.0f, 2.0f)
                    path.n(8.0f, 9.0f)
                    path.j(0.0f, -2.21f, 1.79f, -4.0f, 4.0f, -4.0f)
                    path.s(4.0f, 1.79f, 4.0f, 4.0f)
                    path.j(0.0f, 0.88f, -0.36f, 1.68f, -0.93f, 2.25f)
                    path.h()
                    x1.e_2.a(iconBuilder, path.b, 0, fill)
                    helpIcon = iconBuilder.b()
                    q0.d_2.t = helpIcon
                }
                composerImpl.startReplaceGroup(-1173782368)
                val helpChanged = composerImpl.changedInstance(context)
                var helpAction = composerImpl.rememberedValue()
                if (helpChanged || helpAction === empty) {
                    // coil.decode.b_2 is built with context and tag 2 for help, and tag 3 for
                    // about. Each action is keyed only on the Context instance.
                    helpAction = coil.decode.b_2(context, 2)
                    composerImpl.updateRememberedValue(helpAction)
                }
                val onHelp = helpAction as () -> Unit
                composerImpl.endReplaceGroup()
                SettingsUi.settingsRow(helpIcon, "Help & Support", "FAQ, contact us", onHelp, composer, 432)
                i7_2.g(null, 0.0f, r1.u_2.c(ThemeColors.border(composer), 0.5f), composer, 0, 3)
                val aboutIcon = q0.d_2.s()
                composerImpl.startReplaceGroup(-1173766050)
                val aboutChanged = composerImpl.changedInstance(context)
                var aboutAction = composerImpl.rememberedValue()
                if (aboutChanged || aboutAction === empty) {
                    aboutAction = coil.decode.b_2(context, 3)
                    composerImpl.updateRememberedValue(aboutAction)
                }
                val onAbout = aboutAction as () -> Unit
                composerImpl.endReplaceGroup()
                SettingsUi.settingsRow(aboutIcon, "About", "Version 1.12.0", onAbout, composer, 48)
                composerImpl.endNode()
                return Unit
            }
            // Variants 5 to 10 hand all three arguments to their helpers unchanged; each helper
            // does its own casting and flag checks.
            5 -> return graphNodes(receiver, composerArg, changedArg)
            6 -> return sessionReviewItem(receiver, composerArg, changedArg)
            7 -> return animatedSelectableItem(receiver, composerArg, changedArg)
            8 -> return messageInputRow(receiver, composerArg, changedArg)
            9 -> return whiteboardCard(receiver, composerArg, changedArg)
            10 -> return vallaVikCard(receiver, composerArg, changedArg)
            else -> {
                // The default body draws the challenges screen. receiver is the padding (p1_2).
                // first holds a loading Boolean, second the today response, third the weekly
                // response, and fourth the challenge click callback; all three values are read
                // through t2_2.
                val padding = receiver as p1_2
                val composer = composerArg as w0.m_2
                val changed = (changedArg as Number).toInt()
                val weeklyState = third as t2_2<Any?>
                val todayState = second as t2_2<Any?>
                val composerImpl = composer as w0.q_2
                // Bits 1 and 2 of changed describe the padding receiver; they are filled in
                // through changed(padding) when the caller left them unset.
                val dirty = if ((changed and 6) == 0) changed or (if (composerImpl.changed(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18) {
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // This replace group is closed separately in each branch: after the box in the
                // loading path, or straight away in the else. Each path therefore ends it exactly
                // once.
                composerImpl.startReplaceGroup(391211308)
                // The loading view appears only when loading is true and both responses are still
                // null. For example, loading true with weekly already present and today null takes
                // the list path.
                if ((first as t2_2<Any?>).value as Boolean && (todayState.value as TodayChallengeResponse?) == null &&
                    (weeklyState.value as WeeklyChallengesResponse?) == null
                ) {
                    val loadingModifier = v.c_2.y(a2_2.c, padding)
                    val boxPolicy = v.m_2.d(k1.c_2.m, false)
                    val compositeKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                    val localMap = composerImpl.currentCompositionLocalMap
                    val boxModifier = k1.a_2.c(loadingModifier, composerImpl)
                    val nodeFactory = k2.g_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    w0.r_2.I(k2.g_2.f, boxPolicy, composerImpl)
                    w0.r_2.I(k2.g_2.e, localMap, composerImpl)
                    w0.r_2.y(composerImpl, compositeKey, k2.g_2.g)
                    w0.r_2.E(composerImpl, k2.g_2.h)
                    w0.r_2.I(k2.g_2.d, boxModifier, composerImpl)
                    d7_2.a(null, ThemeColors.primary(composerImpl), 0.0f, 0L, 0, 0.0f, composerImpl, 0, 61)
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.endReplaceGroup()
                    // The list path applies the padding, then vertical scrolling, then 16 padding,
                    // and spaces its children 16 apart.
                    val scrollModifier = p.o_2.s(v.c_2.y(a2_2.c, padding), p.o_2.r(composerImpl), true)
                    val spacing = 16f
                    val paddedModifier = v.c_2.z(scrollModifier, spacing)
                    val arrangement = v.i_2.h(spacing)
                    val onChallengeClick = fourth
                    val columnPolicy = v.t_2.a(arrangement, k1.c_2.u, composerImpl, 6)
                    val compositeKey = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
                    val localMap = composerImpl.currentCompositionLocalMap
                    val columnModifier = k1.a_2.c(paddedModifier, composerImpl)
                    val nodeFactory = k2.g_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    w0.r_2.I(k2.g_2.f, columnPolicy, composerImpl)
                    w0.r_2.I(k2.g_2.e, localMap, composerImpl)
                    w0.r_2.y(composerImpl, compositeKey, k2.g_2.g)
                    w0.r_2.E(composerImpl, k2.g_2.h)
                    w0.r_2.I(k2.g_2.d, columnModifier, composerImpl)
                    val today = todayState.value as TodayChallengeResponse?
                    composerImpl.startReplaceGroup(-1255912152)
                    // The summary header appears whenever today is non-null. The "Today" label and
                    // card are added only when today.challenge is also non-null.
                    if (today != null) {
                        ChallengeCards.summaryHeader(today.summary, composerImpl, 0)
                        val todayChallenge = today.challenge
                        composerImpl.startReplaceGroup(-1255909345)
                        if (todayChallenge != null) {
                            val labelSize = f2.f_2.T(12)
                            la_2.b("Today", null, ThemeColors.textSecondary(composerImpl), labelSize, null, z2.u_2.r, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597446, 0, 262058)
                            composerImpl.startReplaceGroup(1607956333)
                            val clickChanged = composerImpl.changed(onChallengeClick) or composerImpl.changedInstance(todayChallenge)
                            var clickAction = composerImpl.rememberedValue()
                            if (clickChanged || clickAction === empty) {
                                // Tag 0 marks the today card; the weekly loop uses tag 1. Both
                                // pass the same click callback and the challenge.
                                clickAction = ChallengeClickAction(onChallengeClick, todayChallenge, 0)
                                composerImpl.updateRememberedValue(clickAction)
                            }
                            val onClick = clickAction as () -> Unit
                            composerImpl.endReplaceGroup()
                            ChallengeCards.challengeCard(todayChallenge, true, onClick, composerImpl, 48)
                        }
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.endReplaceGroup()
                    val weekly = weeklyState.value as WeeklyChallengesResponse?
                    var weeklyChallenges: List<Challenge>? = null
                    // A null response, a null list and an empty list all leave weeklyChallenges
                    // null. The "This week" label therefore appears only when at least one weekly
                    // challenge exists.
                    if (weekly != null) {
                        val challenges = weekly.challenges
                        if (challenges != null && !challenges.isEmpty()) {
                            weeklyChallenges = challenges
                        }
                    }
                    composerImpl.startReplaceGroup(-1255899570)
                    if (weeklyChallenges != null) {
                        val labelSize = f2.f_2.T(12)
                        la_2.b("This week", null, ThemeColors.textSecondary(composerImpl), labelSize, null, z2.u_2.r, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597446, 0, 262058)
                        composerImpl.startReplaceGroup(-1255894965)
                        // Every iteration opens a replace group with the same key, so actions are
                        // matched by position. They are rebuilt when the callback or the challenge
                        // at that position changes.
                        for (challenge in weeklyChallenges) {
                            composerImpl.startReplaceGroup(1607966606)
                            val clickChanged = composerImpl.changed(onChallengeClick) or composerImpl.changedInstance(challenge)
                            var clickAction = composerImpl.rememberedValue()
                            if (clickChanged || clickAction === empty) {
                                clickAction = ChallengeClickAction(onChallengeClick, challenge, 1)
                                composerImpl.updateRememberedValue(clickAction)
                            }
                            val onClick = clickAction as () -> Unit
                            composerImpl.endReplaceGroup()
                            ChallengeCards.challengeCard(challenge, false, onClick, composerImpl, 48)
                        }
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.endReplaceGroup()
                    // The trailing 24 spacer is inside the scrolling column, below the last card.
                    v.c_2.h(a2_2.g(modifier, 24f), composerImpl)
                    composerImpl.endNode()
                }
                return Unit
            }
        }
    }

    /**
     * Fills the slots sessionReviewItem reads: meta in first, onOpen in fourth, and the two option
     * callbacks in second and third. variant is fixed at 6.
     */
    constructor(meta: SessionReviewMeta, onOpen: Function2<*, *, *>, onFirstOption: Function1<*, *>, onSecondOption: Function1<*, *>) {
        variant = 6
        first = meta
        fourth = onOpen
        second = onFirstOption
        third = onSecondOption
    }

    /**
     * General constructor. Each value goes into the slot of the same name and variant comes last,
     * so callers must supply the types the chosen body casts to.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, variant: Int) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fills the slots variant 4 reads: the display name in first, the draft holder in second, the
     * dialog holder in third and the Context in fourth.
     */
    constructor(nameDraft: x0_2<Any?>, displayName: String, context: Context, showEditDialog: x0_2<Any?>) {
        variant = 4
        second = nameDraft
        first = displayName
        fourth = context
        third = showEditDialog
    }
}
