/*
 * Renders one of eight small composable bodies chosen by kind. Each body uses payload as its data
 * and expanded as its switch: a competition button label, an overlay with loading content and a
 * profile card, a multiple-choice option row, a list toggle, a question result card, a date picker
 * header arrow, a delegated call for kind 6, and an animated label for any other kind. invoke
 * reads the composer from its second argument and the change bits from its third, and only kind 6
 * reads the first. Each branch that emits layout nodes opens them with startReusableNode, creates
 * or reuses the node, sets policy, locals, hash and modifier, and closes them with endNode in
 * nesting order. Every branch returns Unit.
 */
package app.ui.compose

import app.dispatch.ItemContent
import app.profile.ProgressProfileCard
import app.quiz.SessionContentLambda
import app.shape.AppShapes
import app.theme.BelteDexColors
import app.theme.ThemeColors
import app.ui.compose2.ScreenComposables
import com.beltedex.app.R
import com.beltedex.shared.model.AssessmentResultQuestion
import com.beltedex.shared.model.MCQOption
import com.beltedex.shared.repository.Competition
import com.beltedex.shared.util.MathDisplay
import m.y_2
import t0.a0_2
import t0.d7_2
import t0.g8_2
import t0.la_2
import t0.m4_2
import t0.m8_2
import t0.q9
import t0.w8_2
import v.a2_2
import v.e1_2
import v.t_2
import v.v1_2
import x1.g0_2

/** Body shared by several composable lambdas; [kind] selects which one runs. */
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val expanded: Boolean,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Fixes kind at 5, the only branch that casts payload to e1.h_2 and invokes it with the
     * composer and 0 before drawing the arrow.
     */
    constructor(payload: e1.h_2, expanded: Boolean) : this(5, payload, expanded)

    /**
     * Every branch casts p2 to the composer type and p3 to Number, so arguments of other types
     * throw ClassCastException. p1 is read only by kind 6, which casts it to w8_2.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Both values are read once before the switch. rectangleShape is used by the overlay (kind
        // 1) and the result badge (kind 4), and modifier is the base that most branches size or
        // pad from.
        val rectangleShape = r1.c0_2.b
        val modifier = k1.o_2.a
        when (kind) {
            0 -> {
                // Button content: spinner while busy, otherwise the competition action label
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                // Masking with 0x11 keeps bits 0 and 4, so the body is skipped only when bit 4 is
                // set, bit 0 is clear and the composer reports skipping. For example, changed = 16
                // gives 16 and may skip, while changed = 17 gives 17 and always runs the body.
                if ((changed and 0x11) == 16) {
                    val impl = composer as w0.q_2
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // payload is cast to Competition only in the else branch, so when expanded is true
                // payload is never read and may be null. Each branch opens its own replace group
                // with a distinct key and closes it before leaving.
                if (expanded) {
                    val impl = composer as w0.q_2
                    impl.startReplaceGroup(511127094)
                    d7_2.a(a2_2.o(modifier, 18f), r1.u_2.e, 2f, 0L, 0, 0.0f, impl, 438, 56)
                    impl.endReplaceGroup()
                } else {
                    val impl = composer as w0.q_2
                    impl.startReplaceGroup(511267617)
                    la_2.b(
                        if ((payload as Competition).isLive) "Enter" else "Register", null, 0L, 0L, null,
                        z2.u_2.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 1572864, 0, 262078
                    )
                    impl.endReplaceGroup()
                }
                return Unit
            }
            1 -> {
                // Dimmed overlay with an optional profile card on top
                val composer = p2 as w0.m_2
                (p3 as Number).toInt()
                // The change bits are read but never tested, so this kind has no skip path and
                // runs its body on every call.
                val overlayModifier = p.o_2.f(a2_2.c, r1.u_2.c(r1.u_2.b, 0.32f), rectangleShape)
                val alignment = k1.c_2.m
                val card = payload as ProgressProfileCard?
                val measurePolicy = v.m_2.d(alignment, false)
                val impl = composer as w0.q_2
                val hash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                val locals = impl.currentCompositionLocalMap
                val materialized = k1.a_2.c(overlayModifier, composer)
                val factory = k2.g_2.b
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                w0.r_2.I(k2.g_2.f, measurePolicy, composer)
                w0.r_2.I(k2.g_2.e, locals, composer)
                w0.r_2.y(composer, hash, k2.g_2.g)
                w0.r_2.E(composer, k2.g_2.h)
                w0.r_2.I(k2.g_2.d, materialized, composer)
                impl.startReplaceGroup(1092405999)
                // LoadingContent is emitted when expanded is false, and the card is emitted when
                // payload is non-null. The two are independent, so both, either or neither may
                // appear in the box. Each sits in a group that is always opened and closed, so
                // only the call inside the group varies.
                if (!expanded) {
                    ScreenComposables.LoadingContent(0, composer)
                }
                impl.endReplaceGroup()
                impl.startReplaceGroup(1092408628)
                if (card != null) {
                    ScreenComposables.ProfileCard(card, composer, 0)
                }
                impl.endReplaceGroup()
                impl.endNode()
                return Unit
            }
            2 -> {
                // Multiple-choice option row: round badge followed by the option text
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as w0.q_2
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val rowModifier = v.c_2.z(a2_2.e(modifier, 1.0f), 14f)
                val verticalAlignment = k1.c_2.s
                // The cast comes after the skip test, so payload must be an MCQOption whenever the
                // body runs, and a skipped call never checks it.
                val option = payload as MCQOption
                val rowPolicy = v1_2.a(v.i_2.a, verticalAlignment, composer, 48)
                val impl = composer as w0.q_2
                val hash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                val locals = impl.currentCompositionLocalMap
                val materialized = k1.a_2.c(rowModifier, composer)
                val factory = k2.g_2.b
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                w0.r_2.I(k2.g_2.f, rowPolicy, composer)
                w0.r_2.I(k2.g_2.e, locals, composer)
                w0.r_2.y(composer, hash, k2.g_2.g)
                w0.r_2.E(composer, k2.g_2.h)
                w0.r_2.I(k2.g_2.d, materialized, composer)
                val badgeModifier = a2_2.o(modifier, 32f)
                val circleShape = c0.e_2.a
                // Both theme reads share one group. expanded picks primary when true and
                // unselected otherwise, and the same flag goes to SessionContentLambda for the
                // badge content.
                impl.startReplaceGroup(425978997)
                val badgeColor = if (expanded) ThemeColors.primary(composer) else ThemeColors.unselected(composer)
                impl.endReplaceGroup()
                q9.a(
                    badgeModifier, circleShape, badgeColor, 0L, 0.0f, 0.0f, null,
                    e1.i_2.c(1323326146, SessionContentLambda(option, expanded), composer), composer, 12582918,
                    120
                )
                v.c_2.h(a2_2.s(modifier, 12f), composer)
                val text = option.textMd
                if (!(1.0f > 0.0)) {
                    w.a_2.a("invalid weight; must be greater than zero")
                }
                ScreenComposables.MathText(text, e1_2(1.0f, true), 14.0f, 0L, 0.0f, false, 0.0f, composer, 384, 120)
                impl.endNode()
                return Unit
            }
            3 -> {
                // Text button toggling a list open or closed
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                // The plan scope card (SubjectSummaryContent) hands its AppColors: the accent is read from either palette.
                val accent = (payload as? BelteDexColors)?.accent ?: (payload as app.theme.AppColors).accent.value.toLong()
                if ((changed and 0x11) == 16) {
                    val impl = composer as w0.q_2
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                // expanded picks both the label and the icon below: true shows "Hide list" with
                // q0.a_2.f(), false shows "View list" with p8.w_2.J(). Both are tinted with the
                // same accent.
                la_2.b(
                    if (expanded) "Hide list" else "View list", null, accent, f2.f_2.T(12), null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122
                )
                m4_2.b(if (expanded) q0.a_2.f() else p8.w_2.J(), null, a2_2.o(modifier, 18f), accent, composer, 432, 0)
                return Unit
            }
            4 -> {
                // Result card for one question: correctness badge, question text and expandable details
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as w0.q_2
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val cardModifier = v.c_2.z(modifier, 16f)
                // The cast comes after the skip test, so payload must be an
                // AssessmentResultQuestion whenever the body runs.
                val question = payload as AssessmentResultQuestion
                val isCorrect = question.isCorrect
                val columnPolicy = t_2.a(v.i_2.c, k1.c_2.u, composer, 0)
                val impl = composer as w0.q_2
                val hash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                val locals = impl.currentCompositionLocalMap
                val materialized = k1.a_2.c(cardModifier, composer)
                val factory = k2.g_2.b
                // Three nested nodes are opened: the card column here, the header row, then the
                // badge box. They close in reverse order: box first, then row, then column after
                // the expandable details are added.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // The node setters are kept in locals so the nested row and box reuse them, and
                // factory serves all three nodes.
                val setMeasurePolicy = k2.g_2.f
                w0.r_2.I(setMeasurePolicy, columnPolicy, composer)
                val setLocals = k2.g_2.e
                w0.r_2.I(setLocals, locals, composer)
                val setHash = k2.g_2.g
                w0.r_2.y(composer, hash, setHash)
                val applyHash = k2.g_2.h
                w0.r_2.E(composer, applyHash)
                val setModifier = k2.g_2.d
                w0.r_2.I(setModifier, materialized, composer)
                val rowModifier = a2_2.e(modifier, 1.0f)
                val verticalAlignment = k1.c_2.s
                val rowPolicy = v1_2.a(v.i_2.a, verticalAlignment, composer, 48)
                val rowHash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                val rowLocals = impl.currentCompositionLocalMap
                val rowMaterialized = k1.a_2.c(rowModifier, composer)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                w0.r_2.I(setMeasurePolicy, rowPolicy, composer)
                w0.r_2.I(setLocals, rowLocals, composer)
                // Nested nodes set the hash through q0.b_2.t, given the same hash setter and
                // applier that the outer node passes to y and E.
                q0.b_2.t(rowHash, composer, setHash, composer, applyHash)
                w0.r_2.I(setModifier, rowMaterialized, composer)
                val badgeModifier = o1.h_2.c(a2_2.o(modifier, 32f), c0.e_2.a)
                val badgeColor: Long
                // isCorrect is compared with true, so a null result is drawn like a wrong answer:
                // error-based badge color, the p8.w_2.H() icon and error tint.
                if (isCorrect == true) {
                    impl.startReplaceGroup(1078263002)
                    AppShapes.rounded
                    // Both outcomes derive the badge background the same way, passing their theme
                    // color with 0.15.
                    badgeColor = r1.u_2.c(ThemeColors.success(composer), 0.15f)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(1078264730)
                    AppShapes.rounded
                    badgeColor = r1.u_2.c(ThemeColors.error(composer), 0.15f)
                    impl.endReplaceGroup()
                }
                val badgeBackground = p.o_2.f(badgeModifier, badgeColor, rectangleShape)
                val boxPolicy = v.m_2.d(k1.c_2.m, false)
                val boxHash = java.lang.Long.hashCode(impl.compositeKeyHashCode)
                val boxLocals = impl.currentCompositionLocalMap
                val boxMaterialized = k1.a_2.c(badgeBackground, composer)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                w0.r_2.I(setMeasurePolicy, boxPolicy, composer)
                w0.r_2.I(setLocals, boxLocals, composer)
                q0.b_2.t(boxHash, composer, setHash, composer, applyHash)
                w0.r_2.I(setModifier, boxMaterialized, composer)
                val badgeIcon = if (isCorrect == true) q0.a_2.c() else p8.w_2.H()
                val iconModifier = a2_2.o(modifier, 18f)
                val iconTint: Long
                if (isCorrect == true) {
                    // The correct branch gets its tint through q0.b_2.d with key -620753589. The
                    // wrong branch opens its own group, keyed -620752439, around the error color
                    // read.
                    iconTint = q0.b_2.d(impl, -620753589, composer, false)
                } else {
                    impl.startReplaceGroup(-620752439)
                    iconTint = ThemeColors.error(composer)
                    impl.endReplaceGroup()
                }
                m4_2.b(badgeIcon, null, iconModifier, iconTint, composer, 432, 0)
                // Closes the badge box, so the spacer, question text and chevron that follow
                // belong to the header row.
                impl.endNode()
                v.c_2.h(a2_2.s(modifier, 12f), composer)
                val display = MathDisplay
                // Fall back through the question's text fields until one is not blank
                var text = question.text
                if (text == null) {
                    text = ""
                }
                if (text.isBlank()) {
                    text = question.questionText
                    if (text.isBlank()) {
                        text = question.stem
                    }
                }
                // Only this kind converts its string through MathDisplay.toDisplay before passing
                // it on.
                val shownText = display.toDisplay(text)
                if (!(1.0f > 0.0)) {
                    w.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = e1_2(1.0f, true)
                val fontSize = f2.f_2.T(14)
                val textColor = ThemeColors.textPrimary(composer)
                val isExpanded = expanded
                // Collapsed cards pass 2 where expanded ones pass Int.MAX_VALUE, and the chevron
                // icon below switches on the same flag.
                la_2.b(
                    shownText, weight, textColor, fontSize, null, null, null, 0L, null, null, 0L, 2, false,
                    if (isExpanded) Int.MAX_VALUE else 2, 0, null, composer, 24576, 384, 241640
                )
                m4_2.b(if (isExpanded) q0.a_2.f() else p8.w_2.J(), null, null, ThemeColors.iconTint(composer), composer, 48, 4)
                // Closes the header row. y_2.d then gets expanded and a details lambda keyed
                // 700171150 over the same question, inside the column, which is closed last.
                impl.endNode()
                y_2.d(
                    isExpanded, null, null, null, null,
                    e1.i_2.c(700171150, QuestionDetailsContent(question), composer), composer, 1572870, 30
                )
                impl.endNode()
                return Unit
            }
            5 -> {
                // Date picker header: label plus a drop-down arrow that flips when year selection is open
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                // Same bit test as the other kinds, written as its inverse: shouldCompose is false
                // only when bit 4 is set and bit 0 is clear, and forceFlag keeps bit 0. For
                // example, changed = 17 gives true and 1, while changed = 16 gives false and 0.
                val shouldCompose = (changed and 0x11) != 16
                val forceFlag = changed and 1
                val impl = composer as w0.q_2
                if (impl.shouldExecute(shouldCompose, forceFlag)) {
                    (payload as e1.h_2).invoke(impl, Integer.valueOf(0))
                    v.c_2.h(a2_2.o(modifier, a0_2.e), impl)
                    // The arrow is cached in the static field u0.i_2.g. It is built only while
                    // that field is null, then stored and reused by later calls.
                    var arrow = u0.i_2.g
                    if (arrow == null) {
                        val builder = x1.e_2("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                        g0_2.a
                        val fill = r1.u0_2.of(r1.u_2.b)
                        // The path, in a 24 by 24 viewport, runs from (7,10) to (12,15), then to
                        // (17,10), and closes back, forming a downward triangle filled with fill.
                        val path = ArrayList<androidx.compose.ui.graphics.vector.PathNode>(32)
                        path.add(androidx.compose.ui.graphics.vector.PathNode.MoveTo(7.0f, 10.0f))
                        path.add(androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(5.0f, 5.0f))
                        path.add(androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(5.0f, -5.0f))
                        path.add(androidx.compose.ui.graphics.vector.PathNode.Close)
                        x1.e_2.a(builder, path, 0, fill)
                        arrow = builder.b()
                        u0.i_2.g = arrow
                    }
                    val description: String
                    // When expanded, the description tells of switching to day selection,
                    // otherwise to year selection. Each string is read inside its own group.
                    if (expanded) {
                        impl.startReplaceGroup(1509384391)
                        description = u0.i_2.k(R.string.m3c_date_picker_switch_to_day_selection, impl)
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(1509478662)
                        description = u0.i_2.k(R.string.m3c_date_picker_switch_to_year_selection, impl)
                        impl.endReplaceGroup()
                    }
                    // The same cached arrow is drawn in both states. Only the value passed with
                    // the modifier changes: 180 when expanded, 0 otherwise.
                    m4_2.b(arrow, description, o1.h_2.i(modifier, if (expanded) 180.0f else 0.0f), 0L, impl, 0, 8)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                // This is the only kind that reads p1. It has no skip test and delegates to
                // m8_2.a.b with expanded and payload cast to g8_2.
                val scope = p1 as w8_2
                val composer = p2 as w0.m_2
                val changed = (p3 as Number).toInt()
                val defaults = m8_2.a
                val colors = payload as g8_2
                // The flags keep bits 1 to 3 of changed and add 0x6000000. For example, changed =
                // 0x7 gives 0x6000006.
                defaults.b(scope, null, expanded, colors, null, null, 0.0f, 0.0f, composer, (changed and 0xe) or 0x6000000)
                return Unit
            }
            else -> {
                // Button content that animates the given label in and out
                val composer = p2 as w0.m_2
                // Runs for any kind outside 0 to 6. payload must be a String, which ItemContent
                // receives with 18, and y_2.f gets expanded, n.d_2.t(200, 0, null, 6) and the
                // label "bc".
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = composer as w0.q_2
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                y_2.f(
                    expanded, null, n.d_2.t(200, 0, null, 6), "bc",
                    e1.i_2.c(-2122789596, ItemContent(payload as String, 18), composer), composer, 28032
                )
                return Unit
            }
        }
    }
}
