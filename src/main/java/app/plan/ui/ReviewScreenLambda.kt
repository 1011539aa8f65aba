/*
 * Renders one of three plan screens from a single three-argument invoke: arg1 is a padding or
 * scope value, arg2 the composer and arg3 an integer of change flags. Which constructor built the
 * object fixes caseIndex, and invoke branches on it. Case 0 shows a goal overview, case 1 a review
 * card for one gap topic with a quiz button, and case 2 a row of topic chips above a loading,
 * error, empty or list body. The fields are untyped and mean different things in each case, so a
 * constructor's argument order and its branch's casts must always agree. In each branch the
 * callbacks are cached in the composer's remembered slots and rebuilt only when their keys change.
 */
package app.plan.ui

import app.assessment.ui.AssessmentScreens
import app.theme.Dimens
import app.theme.ThemeColors

import com.beltedex.shared.model.Goal
import com.beltedex.shared.model.ScoreProjection


import t0.i7_2
import v.a2_2
import v.p1_2
import w0.t2_2
import w0.x0_2
import app.assessment.ui2.AppShapes
import app.assessment.ui2.PracticeQuestionAction
import app.assessment.ui2.SetIndexAction
import app.chips.ChipLabel
import app.gap.ui.GapCardContent
import app.lists.ListContent
import app.practice.PracticeViewModel
import app.practice.actions.RetryLoadAction
import app.practice.ui.ComposeHelpers
import app.practice.ui.ListLayouts
import app.quiz.ActionButtonContent
import app.ui.text.TextBlocks
import com.beltedex.shared.model.Assignment
import com.beltedex.shared.repository.GapInfo
import com.beltedex.shared.repository.PracticeQuestion
import java.util.Locale
import t0.la_2
import t0.x3_2
import v.r1_2
import v.v1_2
import w0.d1_2
import w0.e1_2
import w0.w0_2

/** Composable bodies of the plan screens; [caseIndex] selects which one runs. */
class ReviewScreenLambda : ea.f_2 {
    /**
     * Set only by the constructors: 0 by the one taking a Function1, 1 by the one taking GapInfo,
     * 2 by the one taking pa.y_2; invoke sends any value other than 0 or 1 to the chip-list
     * branch.
     */
    @JvmField val caseIndex: Int
    /**
     * Case 0 stores the item-click function here, case 1 the GapInfo shown on the card, and case 2
     * the pa.y_2 handed to RetryLoadAction.
     */
    @JvmField val payload: Any?
    @JvmField val primaryState: x0_2<*>
    /**
     * Case 0 reads this as a nullable list of exams, case 1 only forwards it to
     * PracticeQuestionAction, and case 2 reads it as the Boolean loading flag.
     */
    @JvmField val secondaryState: x0_2<*>
    /**
     * Holds the non-null Boolean loading flag in case 0 and a nullable error message String in
     * case 2, so the cast must match the constructor used.
     */
    @JvmField val flagState: x0_2<*>
    /**
     * A state object in cases 0 and 1 that is only passed into the remembered actions, but a plain
     * List of topic labels in case 2.
     */
    @JvmField val listState: Any?
    @JvmField val indexState: x0_2<*>
    /**
     * Case 0 puts the dashboard callback here, case 1 a MutableFloatState, case 2 the
     * PracticeViewModel.
     */
    @JvmField val extraState: Any?
    @JvmField val callbackA: Any?
    @JvmField val callbackB: Any?

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // Every path returns this value, including the early exits that skip to the group end.
        val unit = r9.z_2.a
        val emptyModifier = k1.o_2.a
        // Compared by identity with rememberedValue() to tell an empty slot from a cached
        // callback, so each cache is filled on first composition.
        val emptySlot: w0.e_2 = w0.l_2.a
        when (caseIndex) {
            0 -> {
                val padding = arg1 as p1_2
                val composer = arg2 as w0.m_2
                val changed = (arg3 as Number).toInt()
                // When the bits under mask 6 are clear, this adds 4 if the composer reports
                // padding changed and 2 if not. Example: changed=16 with unchanged padding gives
                // 18, which passes the skip test below; with changed padding it gives 20, and 20
                // and 0x13 is 16, so the body runs.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as w0.q_2).changed(padding)) 4 else 2) else changed
                // Nothing changed and the composer allows skipping
                if ((dirty and 0x13) == 18) {
                    val skipping = composer as w0.q_2
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                // Padding from arg1 is applied to a2_2.c before the p.o_2.s wrapper, and the
                // horizontal screen padding is added on top in the next step.
                val scrollModifier = p.o_2.s(v.c_2.y(a2_2.c, padding), p.o_2.r(composer), true)
                val screenPadding = Dimens.ScreenPadding
                val paddedModifier = v.c_2.B(scrollModifier, screenPadding, 0.0f, 2)
                val arrangement = v.i_2.h(screenPadding)
                // These casts assume the first constructor's order: payload Function1, extraState
                // and callbackA Function0, listState and callbackB state objects.
                val onItemClick = payload as Function1<Any?, Any?>
                val onDashboard = extraState as Function0<*>
                val onBack = callbackA as Function0<*>
                val goalListState = listState as x0_2<*>
                val projectionState: t2_2<*> = callbackB as x0_2<*>
                // The column policy uses the arrangement spaced by Dimens.ScreenPadding, so the
                // padding value sets both the side inset and the gap between children.
                val columnPolicy = v.t_2.a(arrangement, k1.c_2.u, composer, 0)
                val impl = composer as w0.q_2
                val keyHash = impl.compositeKeyHashCode.hashCode()
                val locals = impl.currentCompositionLocalMap
                val materialized = k1.a_2.c(paddedModifier, composer)
                val nodeFactory = k2.g_2.b
                // While the composer is inserting a node is created; otherwise the existing node
                // is reused. Either way endNode must close it before the branch returns.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                // Policy, locals, key hash and modifier are set on the node in this order. The
                // same sequence repeats in each branch and for the nested chip row.
                w0.r_2.I(k2.g_2.f, columnPolicy, composer)
                w0.r_2.I(k2.g_2.e, locals, composer)
                w0.r_2.y(composer, keyHash, k2.g_2.g)
                w0.r_2.E(composer, k2.g_2.h)
                w0.r_2.I(k2.g_2.d, materialized, composer)
                v.c_2.h(a2_2.g(emptyModifier, Dimens.TopSpacing), composer)
                // The goal may be null, but flagState must hold a Boolean, because the non-null
                // cast fails on null.
                val goal = primaryState.value as Goal?
                val exams = secondaryState.value as List<*>?
                val loading = flagState.value as Boolean
                // The replace group scopes the remembered slot so that its position stays stable
                // across compositions.
                impl.startReplaceGroup(-1438064736)
                val callbackChanged = impl.changed(onItemClick)
                var remembered = impl.rememberedValue()
                // Only a change of onItemClick rebuilds GoalReviewAction. New goalListState or
                // indexState objects alone keep the old action with the old states.
                if (callbackChanged || remembered === emptySlot) {
                    remembered = GoalReviewAction(onItemClick, goalListState, indexState, 0)
                    impl.updateRememberedValue(remembered)
                }
                val onReview = remembered as ea.a_2
                impl.endReplaceGroup()
                AssessmentScreens.GoalHeader(goal, exams, loading, onReview, onDashboard, projectionState.value as ScoreProjection?, composer, 196608)
                // With no goal the card receives id 0, because resolvedId is read only when goal
                // is non-null.
                continueCard(goal?.resolvedId ?: 0, onItemClick, composer)
                i7_2.k(onBack, a2_2.e(emptyModifier, 1.0f), false, c0.e_2.b(12f), null, null, null, PlanHeaderComposables.HEADER_TITLE, composer, 805306416, 500)
                // secondaryState is read again here, so the concept cards and the header show the
                // same exams value.
                AssessmentScreens.ConceptCards(secondaryState.value as List<*>?, composer, 48)
                AssessmentScreens.GoalItemsSection(384, onItemClick, indexState.value as List<*>?, composer)
                v.c_2.h(a2_2.g(emptyModifier, Dimens.BottomSpacing), composer)
                // Closes the column node opened by startReusableNode above.
                impl.endNode()
                return unit
            }
            1 -> {
                // Case 1 receives a v.v_2 in arg1 instead of padding, so there is no
                // padding-change check and the skip test uses changed directly: 16 passes it, 17
                // does not.
                val cardScope = arg1 as v.v_2
                val composer = arg2 as w0.m_2
                val changed = (arg3 as Number).toInt()
                // Nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16) {
                    val skipping = composer as w0.q_2
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                // The same 24 is used as the column padding and as the gap between the review text
                // and the quiz button.
                val sectionSpacing = 24f
                val paddedModifier = v.c_2.z(emptyModifier, sectionSpacing)
                val info = payload as GapInfo
                val questionListState = listState as x0_2<*>
                val intState = extraState as androidx.compose.runtime.MutableFloatState
                val floatState = callbackA as e1_2
                val lastState = callbackB as x0_2<*>
                val columnPolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0)
                val impl = composer as w0.q_2
                val keyHash = impl.compositeKeyHashCode.hashCode()
                val locals = impl.currentCompositionLocalMap
                val materialized = k1.a_2.c(paddedModifier, composer)
                val nodeFactory = k2.g_2.b
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                w0.r_2.I(k2.g_2.f, columnPolicy, composer)
                w0.r_2.I(k2.g_2.e, locals, composer)
                w0.r_2.y(composer, keyHash, k2.g_2.g)
                w0.r_2.E(composer, k2.g_2.h)
                w0.r_2.I(k2.g_2.d, materialized, composer)
                la_2.b(
                    "\ud83d\udcda", null, 0L, f2.f_2.T(36), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 24582, 0, 262126,
                )
                val smallSpacing = 12f
                v.c_2.h(a2_2.g(emptyModifier, smallSpacing), composer)
                val topicName = info.topicName
                val lesson = info.lesson
                // The heading always starts with the fixed prefix, followed by the topic name from
                // GapInfo.
                val title = "Let's review: " + topicName
                val titleSize = f2.f_2.T(20)
                val bold = z2.u_2.s
                val cardShape = AppShapes.CardShape
                la_2.b(
                    title, null, ThemeColors.headingText(composer), titleSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer, 1597440, 0, 262058,
                )
                impl.startReplaceGroup(2015856869)
                // The lesson block appears only when lesson is non-null and ma.q_2.a1 returns
                // false for it. The replace group keeps the slots consistent whether or not the
                // block runs.
                if (lesson != null && !ma.q_2.a1(lesson)) {
                    v.c_2.h(a2_2.g(emptyModifier, smallSpacing), composer)
                    TextBlocks.BodyText(lesson, null, 15.0f, ThemeColors.bodyText(composer), null, 22.0f, composer, 196992, 18)
                }
                impl.endReplaceGroup()
                impl.startReplaceGroup(2015872426)
                val misconception = info.misconception
                // The misconception card follows the same rule as the lesson and draws
                // GapCardContent for the whole GapInfo inside a bordered surface tinted with the
                // accent colour.
                if (misconception != null && !ma.q_2.a1(misconception)) {
                    v.c_2.h(a2_2.g(emptyModifier, 16f), composer)
                    i7_2.d(
                        a2_2.e(emptyModifier, 1.0f), c0.e_2.b(10f),
                        i7_2.r(r1.u_2.c(ThemeColors.accent(composer), 0.1f), composer, 0), null,
                        p.o_2.a(r1.u_2.c(ThemeColors.accent(composer), 0.3f), 1),
                        e1.i_2.c(-1053312923, GapCardContent(info, 9), composer), composer, 196614, 8,
                    )
                }
                impl.endReplaceGroup()
                v.c_2.h(a2_2.g(emptyModifier, sectionSpacing), composer)
                // Whether a practice question is loaded sets both the button's enabled flag and
                // the label content passed to ActionButtonContent.
                val hasQuestion = (primaryState.value as PracticeQuestion?) != null
                val buttonModifier = a2_2.g(a2_2.e(emptyModifier, 1.0f), 50f)
                val buttonShape = AppShapes.ButtonShape
                val buttonPadding: r1_2 = t0.a0_2.a
                val buttonColors = t0.a0_2.a(ThemeColors.primary(composer), 0L, 0L, 0L, composer, 14)
                impl.startReplaceGroup(2015953106)
                var remembered = impl.rememberedValue()
                // No key is checked, so PracticeQuestionAction is built once per slot and keeps
                // the eight state objects it first received, even if a later instance carries
                // different ones.
                if (remembered === emptySlot) {
                    remembered = PracticeQuestionAction(primaryState, secondaryState, flagState, questionListState, indexState, intState, floatState, lastState)
                    impl.updateRememberedValue(remembered)
                }
                val onQuiz = remembered as ea.a_2
                impl.endReplaceGroup()
                i7_2.b(
                    onQuiz, buttonModifier, hasQuestion, buttonShape, buttonColors, null, null, null,
                    e1.i_2.c(625349393, ActionButtonContent(hasQuestion, 3), composer), composer, 805309494, 480,
                )
                impl.endNode()
                return unit
            }
            else -> {
                val padding = arg1 as p1_2
                val composer = arg2 as w0.m_2
                val changed = (arg3 as Number).toInt()
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as w0.q_2).changed(padding)) 4 else 2) else changed
                // Nothing changed and the composer allows skipping
                if ((dirty and 0x13) == 18) {
                    val skipping = composer as w0.q_2
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                // The padding from arg1 is applied before a2_2.c, unlike case 0, which wraps
                // a2_2.c with the padding.
                val screenModifier = v.c_2.y(emptyModifier, padding).then(a2_2.c)
                val scope = payload as pa.y_2
                val viewModel = extraState as PracticeViewModel
                // callbackA must be an ArrayList because the constructor declares it so; the list
                // body reads it only for emptiness and passes it to ListContent.
                val items = callbackA as ArrayList<*>
                val topics = listState as List<*>
                val selectedIndex = indexState as w0_2
                val topicKeys = callbackB as List<*>
                val columnPolicy = v.t_2.a(v.i_2.c, k1.c_2.u, composer, 0)
                val impl = composer as w0.q_2
                val keyHash = impl.compositeKeyHashCode.hashCode()
                val locals = impl.currentCompositionLocalMap
                val materialized = k1.a_2.c(screenModifier, composer)
                val nodeFactory = k2.g_2.b
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                val setPolicy = k2.g_2.f
                w0.r_2.I(setPolicy, columnPolicy, composer)
                val setLocals = k2.g_2.e
                w0.r_2.I(setLocals, locals, composer)
                val setKeyHash = k2.g_2.g
                w0.r_2.y(composer, keyHash, setKeyHash)
                val applyKeyHash = k2.g_2.h
                w0.r_2.E(composer, applyKeyHash)
                val setModifier = k2.g_2.d
                w0.r_2.I(setModifier, materialized, composer)
                // The 20 and 12 insets used here are reused as content padding and item spacing
                // for the list further down.
                val rowBackground = p.o_2.f(a2_2.e(emptyModifier, 1.0f), ThemeColors.surface(composer), r1.c0_2.b)
                val horizontal = 20f
                val vertical = 12f
                val rowModifier = v.c_2.A(rowBackground, horizontal, vertical)
                val chipSpacing = 10f
                // The chip spacing of 10 also sets the corner size of each chip shape.
                val rowPolicy = v1_2.a(v.i_2.h(chipSpacing), k1.c_2.r, composer, 6)
                val rowKeyHash = impl.compositeKeyHashCode.hashCode()
                val rowLocals = impl.currentCompositionLocalMap
                val rowMaterialized = k1.a_2.c(rowModifier, composer)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(nodeFactory)
                } else {
                    impl.useNode()
                }
                w0.r_2.I(setPolicy, rowPolicy, composer)
                w0.r_2.I(setLocals, rowLocals, composer)
                w0.r_2.y(composer, rowKeyHash, setKeyHash)
                w0.r_2.E(composer, applyKeyHash)
                w0.r_2.I(setModifier, rowMaterialized, composer)
                impl.startReplaceGroup(712735538)
                val assignmentsState = primaryState
                // One chip per topic, labelled with the number of assignments on it
                topics.forEachIndexed { index, topicItem ->
                    val topic = topicItem as String
                    // A chip is selected when its index equals selectedIndex. Its count matches
                    // assignment topics lowercased with Locale.ROOT against topicKeys at the same
                    // index, so topicKeys must be lowercase and at least as long as topics.
                    // Example: topics Math and Reading, keys math and reading, assignments MATH,
                    // math and Reading give counts 2 and 1.
                    val selected = (selectedIndex as d1_2).intValue == index
                    val count = (assignmentsState.value as List<*>).count {
                        (it as Assignment).topic.lowercase(Locale.ROOT) == topicKeys[index]
                    }
                    val defaultBorderWidth = x3_2.a
                    val selectedColor = ThemeColors.secondary(composer)
                    val white = r1.u_2.e
                    val chipColors = x3_2.b(r1.c0_2.e(4294501593L), ThemeColors.bodyText(composer), selectedColor, white, composer)
                    val transparent = r1.u_2.l
                    val border = x3_2.a(selected, transparent, transparent, composer, 240)
                    val chipShape = c0.e_2.b(chipSpacing)
                    // SetIndexAction is cached per chip and rebuilt only when that chip's index
                    // changes. It writes the index into selectedIndex when tapped.
                    impl.startReplaceGroup(1783993532)
                    val indexChanged = impl.changed(index)
                    var remembered = impl.rememberedValue()
                    if (indexChanged || remembered === emptySlot) {
                        remembered = SetIndexAction(index, selectedIndex, 3)
                        impl.updateRememberedValue(remembered)
                    }
                    val onSelect = remembered as ea.a_2
                    impl.endReplaceGroup()
                    t0.d1_2.e(
                        selected, onSelect, e1.i_2.c(1702373502, ChipLabel(count, topic, selected), composer), null, false, null, chipShape, chipColors,
                        null, border, composer, 384, 2680,
                    )
                }
                impl.endReplaceGroup()
                // Ends the chip row; the state body that follows is still inside the outer column.
                impl.endNode()
                val loadingState = secondaryState
                // The checks run in priority order: loading first, then an error message, then an
                // empty item list, then the list itself. An error is therefore hidden while
                // loading is true.
                if (loadingState.value as Boolean) {
                    impl.startReplaceGroup(473691767)
                    ComposeHelpers.LoadingState(null, composer, 0)
                    impl.endReplaceGroup()
                } else {
                    val errorState = flagState
                    if ((errorState.value as String?) != null) {
                        impl.startReplaceGroup(473694273)
                        // The non-null assertion relies on the check just above, which reads the
                        // same state.
                        val message = (errorState.value as String?)!!
                        impl.startReplaceGroup(473696983)
                        // RetryLoadAction is rebuilt when the scope or view model instance
                        // changes. It receives the loading, error and assignments states so it can
                        // update them.
                        val depsChanged = impl.changedInstance(scope) or impl.changedInstance(viewModel)
                        var remembered = impl.rememberedValue()
                        if (depsChanged || remembered === emptySlot) {
                            remembered = RetryLoadAction(scope, loadingState, errorState, viewModel, assignmentsState, 1)
                            impl.updateRememberedValue(remembered)
                        }
                        val onRetry = remembered as ea.a_2
                        impl.endReplaceGroup()
                        ComposeHelpers.ErrorState(0, onRetry, message, null, composer)
                        impl.endReplaceGroup()
                    } else if (items.isEmpty()) {
                        impl.startReplaceGroup(473717552)
                        // The empty message names the selected topic in lowercase, so
                        // selectedIndex must be a valid index into topics.
                        val topicName = (topics[(selectedIndex as d1_2).intValue] as String).lowercase(Locale.ROOT)
                        ComposeHelpers.EmptyState(topicName, composer, 0)
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(473720100)
                        val fillMax = a2_2.c
                        val contentPadding = r1_2(horizontal, vertical, horizontal, vertical)
                        val itemSpacing = v.i_2.h(vertical)
                        impl.startReplaceGroup(473727695)
                        // ListContent is keyed on the items instance, so passing a new list object
                        // rebuilds the item content.
                        val itemsChanged = impl.changedInstance(items)
                        var remembered = impl.rememberedValue()
                        if (itemsChanged || remembered === emptySlot) {
                            remembered = ListContent(2, items)
                            impl.updateRememberedValue(remembered)
                        }
                        val content = remembered as ea.c_2
                        impl.endReplaceGroup()
                        ListLayouts.VerticalList(fillMax, null, contentPadding, itemSpacing, null, null, false, null, content, composer, 24966, 490)
                        impl.endReplaceGroup()
                    }
                }
                // Closes the outer column node opened at the start of this branch.
                impl.endNode()
                return unit
            }


        }
        return unit
    }

    /**
     * Builds the goal-overview variant. payload, extraState and callbackA are functions; the other
     * six arguments are state objects.
     */
    constructor(
        payload: Function1<*, *>,
        extraState: Function0<*>,
        callbackA: Function0<*>?,
        primaryState: x0_2<*>,
        secondaryState: x0_2<*>,
        flagState: x0_2<*>,
        listState: x0_2<*>,
        indexState: x0_2<*>,
        callbackB: x0_2<*>,
    ) {
        caseIndex = 0
        this.payload = payload
        this.extraState = extraState
        this.callbackA = callbackA
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.flagState = flagState
        this.listState = listState
        this.indexState = indexState
        this.callbackB = callbackB
    }

    /**
     * Builds the gap-review variant. Apart from GapInfo and the two typed float states, each
     * argument is a state object that is read directly or forwarded to PracticeQuestionAction.
     */
    constructor(
        payload: GapInfo,
        primaryState: x0_2<*>,
        secondaryState: x0_2<*>,
        flagState: x0_2<*>,
        listState: x0_2<*>,
        indexState: x0_2<*>,
        extraState: androidx.compose.runtime.MutableFloatState,
        callbackA: e1_2,
        callbackB: x0_2<*>,
    ) {
        caseIndex = 1
        this.payload = payload
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.flagState = flagState
        this.listState = listState
        this.indexState = indexState
        this.extraState = extraState
        this.callbackA = callbackA
        this.callbackB = callbackB
    }
    /**
     * Builds the chip-list variant. listState, callbackA and callbackB here are plain lists, not
     * state objects, and indexState must support intValue.
     */
    constructor(
        payload: pa.y_2,
        extraState: PracticeViewModel,
        callbackA: ArrayList<*>,
        listState: List<*>,
        indexState: w0_2,
        primaryState: x0_2<*>,
        callbackB: List<*>,
        secondaryState: x0_2<*>,
        flagState: x0_2<*>,
    ) {
        caseIndex = 2
        this.payload = payload
        this.extraState = extraState
        this.callbackA = callbackA
        this.listState = listState
        this.indexState = indexState
        this.primaryState = primaryState
        this.callbackB = callbackB
        this.secondaryState = secondaryState
        this.flagState = flagState
    }
}
