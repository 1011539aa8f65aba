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

/** Composable bodies of the plan screens; [caseIndex] selects which one runs. */
class ReviewScreenLambda : ea.f_2 {
    /**
     * The meaning of each field depends on caseIndex, and each constructor fixes it. In case 2,
     * listState, callbackA and callbackB hold plain lists, and payload and extraState hold
     * non-state objects. The casts in invoke must match the constructor that set caseIndex, or
     * they throw ClassCastException.
     */
    @JvmField val caseIndex: Int
    @JvmField val payload: Any?
    @JvmField val primaryState: x0_2<*>
    @JvmField val secondaryState: x0_2<*>
    @JvmField val flagState: x0_2<*>
    @JvmField val listState: Any?
    @JvmField val indexState: x0_2<*>
    @JvmField val extraState: Any?
    @JvmField val callbackA: Any?
    @JvmField val callbackB: Any?

    /**
     * arg1, arg2 and arg3 are cast per case. Cases 0 and 2 expect a p1_2 padding, and case 1
     * expects a v.v_2 scope. arg2 is always the composer, and arg3 is an Int of change bits.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val unit = r9.z_2.a
        val emptyModifier = k1.o_2.a
        val emptySlot: w0.e_2 = w0.l_2.a
        when (caseIndex) {
            0 -> {
                val padding = arg1 as p1_2
                val composer = arg2 as w0.m_2
                val changed = (arg3 as Number).toInt()
                // If the low bits (mask 6) of changed are unset, padding's bits are derived here:
                // 4 when f(padding) returns true, otherwise 2. For example, with changed = 16 and
                // f false, dirty = 18, which passes the skip test below.
                val dirty = if ((changed and 6) == 0) changed or (if ((composer as w0.q_2).changed(padding)) 4 else 2) else changed
                // Nothing changed and the composer allows skipping
                if ((dirty and 0x13) == 18) {
                    val skipping = composer as w0.q_2
                    if (skipping.skipping) {
                        skipping.skipToGroupEnd()
                        return unit
                    }
                }
                val scrollModifier = p.o_2.s(v.c_2.y(a2_2.c, padding), p.o_2.r(composer), true)
                val screenPadding = Dimens.ScreenPadding
                val paddedModifier = v.c_2.B(scrollModifier, screenPadding, 0.0f, 2)
                val arrangement = v.i_2.h(screenPadding)
                val onItemClick = payload as Function1<Any?, Any?>
                val onDashboard = extraState as Function0<*>
                val onBack = callbackA as Function0<*>
                val goalListState = listState as x0_2<*>
                val projectionState: t2_2<*> = callbackB as x0_2<*>
                val columnPolicy = v.t_2.a(arrangement, k1.c_2.u, composer, 0)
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
                v.c_2.h(a2_2.g(emptyModifier, Dimens.TopSpacing), composer)
                val goal = primaryState.value as Goal?
                val exams = secondaryState.value as List<*>?
                val loading = flagState.value as Boolean
                impl.startReplaceGroup(-1438064736)
                val callbackChanged = impl.changed(onItemClick)
                var remembered = impl.rememberedValue()
                // The action is rebuilt only when onItemClick differs from the stored one or the
                // slot is empty. goalListState and indexState are captured once with that
                // callback.
                if (callbackChanged || remembered === emptySlot) {
                    remembered = GoalReviewAction(onItemClick, goalListState, indexState, 0)
                    impl.updateRememberedValue(remembered)
                }
                val onReview = remembered as ea.a_2
                impl.endReplaceGroup()
                AssessmentScreens.GoalHeader(goal, exams, loading, onReview, onDashboard, projectionState.value as ScoreProjection?, composer, 196608)
                continueCard(goal?.resolvedId ?: 0, onItemClick, composer)
                i7_2.k(onBack, a2_2.e(emptyModifier, 1.0f), false, c0.e_2.b(12f), null, null, null, PlanHeaderComposables.HEADER_TITLE, composer, 805306416, 500)
                // secondaryState is read a second time here. ConceptCards gets the same list that
                // was passed as exams to GoalHeader above.
                AssessmentScreens.ConceptCards(secondaryState.value as List<*>?, composer, 48)
                AssessmentScreens.GoalItemsSection(384, onItemClick, indexState.value as List<*>?, composer)
                v.c_2.h(a2_2.g(emptyModifier, Dimens.BottomSpacing), composer)
                impl.endNode()
                return unit
            }
        }
        return unit
    }

    /**
     * This constructor sets case 0. Its parameter order differs from the field order: payload is
     * the item callback, and extraState and callbackA are the two no-argument callbacks.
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
}
