/*
 * Chooses what to compose for one navigation destination, with the fixed routeIndex selecting one
 * of 29 numbered branches or a fallback. On each invoke, a branch may read arguments off the
 * back-stack entry, then builds or reuses callbacks bound to the shared NavController, then calls
 * a screen or helper composable with them. Callbacks live in the composer's remembered slots and
 * are rebuilt only when the navigator instance changes or the slot is still unfilled, so
 * recompositions hand screens the same callback objects. Tab-hosting branches also keep a
 * remembered tab holder, seeded with a route-specific AppTab.
 */
package app.navigation.routes

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.assessment.ui.AssessmentScreens
import app.assessment.ui.UiHelpers
import app.vallavik.ui.VallaVikScreen
import app.dispatch.DispatchLambda
import app.practice.ui.AssignmentComposables
import app.practice.ui.ComposeHelpers
import app.quiz.ScreenContent
import app.review.ReviewComponents
import app.review.SessionScreens
import app.session2.SessionReviewScreen
import app.subscription.ui.SubscriptionUi
// waits on SwitchLambda.kt: import app.tutor.ui.SwitchLambda
import app.ui.compose2.ScreenComposables
import app.ui.geometry.RelativeRectCompat
import app.ui.showcase.ShowcaseComponents
import app.ui5.AppTab
import app.util.Logger2
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry

/**
 * Being itself a four-argument function value, an instance can be passed wherever that function
 * type is expected; routeIndex is fixed at construction, so one instance always renders the same
 * branch.
 */
class RouteScreenBuilder2(
    @JvmField val navigator: NavController,
    @JvmField val routeIndex: Int,
) : (m.l_2, NavBackStackEntry, w0.m_2, Int) -> Unit {

    /**
     * Covers the casts of remembered slots back to function and holder types; each cast holds
     * because the slot was filled by the same branch's code on this pass or an earlier one.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: m.l_2, entry: NavBackStackEntry, composer: w0.m_2, changed: Int) {
        // The composer hands back this sentinel for a slot that has never been written, and
        // comparing against it by identity is how each branch detects its first pass.
        val empty = w0.l_2.a
        // Caching branches bracket their remember steps in startReplaceGroup and endReplaceGroup
        // with a constant key of their own; the calls must stay balanced, and the order of
        // rememberedValue reads must stay the same between passes, because slots are read
        // positionally within a group.
        when (routeIndex) {
            0 -> {
                // The composer is cast to w0.q_2 to reach the group and remembered-slot calls, so
                // a composer of any other type fails here with a ClassCastException.
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2042267559)
                val navigator = this.navigator
                // changedInstance compares the navigator with the one seen on the previous pass by
                // identity, so a new NavController instance forces a fresh RouteNavigator2 and the
                // callback never keeps a replaced controller.
                val navChanged = composerImpl.changedInstance(navigator)
                var actionSlot = composerImpl.rememberedValue()
                // The slot is rebuilt when the navigator changed or on the first pass; otherwise
                // the stored object is reused, so BackNavigableScreen receives the same callback
                // instance on every recomposition.
                if (navChanged || actionSlot === empty) {
                    actionSlot = RouteNavigator2(navigator, 29)
                    composerImpl.updateRememberedValue(actionSlot)
                }
                // The cast restores the untyped slot to a no-argument callback; it relies on the
                // slot having been written by the step above.
                val action = actionSlot as () -> Unit
                composerImpl.endReplaceGroup()
                ComposeHelpers.BackNavigableScreen(0, action, null, composerImpl)
            }
            1 -> {
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2042261031)
                val navigator = this.navigator
                val navChanged = composerImpl.changedInstance(navigator)
                var actionSlot = composerImpl.rememberedValue()
                if (navChanged || actionSlot === empty) {
                    actionSlot = NavigationActions(navigator, 0)
                    composerImpl.updateRememberedValue(actionSlot)
                }
                val action = actionSlot as () -> Unit
                composerImpl.endReplaceGroup()
                SubscriptionUi.SubscriptionScreen(0, action, null, composerImpl)
            }
            2 -> {
                // Each argument is fetched with its own lookup on entry, and a null lookup result
                // makes every value fall back: goalId and examId to 0 and targetScore to 0.0f.
                val bundle = p6.l_2.f(entry)
                val goalId = bundle?.getInt("goalId") ?: 0
                val examId = p6.l_2.f(entry)?.getInt("examId") ?: 0
                val targetScore = p6.l_2.f(entry)?.getFloat("targetScore") ?: 0.0f
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2042236176)
                val navigator = this.navigator
                val navChanged = composerImpl.changedInstance(navigator)
                var callbackSlot = composerImpl.rememberedValue()
                if (navChanged || callbackSlot === empty) {
                    callbackSlot = RouteNavigator(navigator, 10)
                    composerImpl.updateRememberedValue(callbackSlot)
                }
                val routeCallback = callbackSlot as (Any?, Any?) -> Unit
                // Later slots in the group take their change flag from
                // AppHelpers.applyFlagsAndCheck, whose Boolean plays the same role as navChanged:
                // true, or an unfilled slot, rebuilds the object.
                val handlerChanged = AppHelpers.applyFlagsAndCheck(composerImpl, false, -2042232519, navigator)
                var handlerSlot = composerImpl.rememberedValue()
                if (handlerChanged || handlerSlot === empty) {
                    handlerSlot = NavRouteHandler(navigator, 4)
                    composerImpl.updateRememberedValue(handlerSlot)
                }
                val routeHandler = handlerSlot as (Any?) -> Unit
                val actionChanged = AppHelpers.applyFlagsAndCheck(composerImpl, false, -2042229639, navigator)
                var actionSlot = composerImpl.rememberedValue()
                if (actionChanged || actionSlot === empty) {
                    actionSlot = NavigationActions(navigator, 1)
                    composerImpl.updateRememberedValue(actionSlot)
                }
                val action = actionSlot as () -> Unit
                composerImpl.endReplaceGroup()
                // The three cached callbacks go in a fixed order: the two-argument routeCallback,
                // the one-argument routeHandler, then the no-argument action.
                AssessmentScreens.ReadinessScreenPrediction(goalId, examId, targetScore, routeCallback, routeHandler, action, null, composerImpl, 0)
            }
            3 -> {
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2042220396)
                val navigator = this.navigator
                val navChanged = composerImpl.changedInstance(navigator)
                var effectSlot = composerImpl.rememberedValue()
                if (navChanged || effectSlot === empty) {
                    // DeepLinkCoroutine is built with null and 0 besides the navigator and, like
                    // the other callbacks, is rebuilt only when the navigator changes.
                    effectSlot = DeepLinkCoroutine(navigator, null, 0)
                    composerImpl.updateRememberedValue(effectSlot)
                }
                val effect = effectSlot as (Any?, Any?) -> Any?
                composerImpl.endReplaceGroup()
                // The key passed with the effect is the constant Unit, so this key alone never
                // signals a change between passes; only the effect object, rebuilt on a navigator
                // change, can differ.
                val effectKey = Unit
                w0.r_2.f(effect, effectKey, composerImpl)
            }
            4 -> {
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2042211452)
                // The tab holder is remembered with no key check, so it is created once with
                // AppTab.Home and survives recompositions; nothing in this branch writes to it
                // afterwards.
                var tabSlot = composerImpl.rememberedValue()
                if (tabSlot === empty) {
                    tabSlot = w0.r_2.B(AppTab.Home)
                    composerImpl.updateRememberedValue(tabSlot)
                }
                val tabState = tabSlot as w0.x0_2<AppTab>
                composerImpl.endReplaceGroup()
                // This slot sits outside any replace group and is also filled only once, from
                // w0.r_2.q(composerImpl); no key is checked, so later passes always reuse the
                // first object.
                var scopeSlot = composerImpl.rememberedValue()
                if (scopeSlot === empty) {
                    scopeSlot = w0.r_2.q(composerImpl)
                    composerImpl.updateRememberedValue(scopeSlot)
                }
                val coroutineScope = scopeSlot as pa.y_2
                // Context is consumed on every pass rather than remembered, and is captured fresh
                // by the content lambda below.
                val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
                // Only the current value goes to renderTabRow, while TabNavigationHandler receives
                // the holder itself rather than this snapshot.
                val value = tabState.value
                composerImpl.startReplaceGroup(-2042202502)
                val navigator = this.navigator
                val navChanged = composerImpl.changedInstance(navigator)
                var tabHandlerSlot = composerImpl.rememberedValue()
                if (navChanged || tabHandlerSlot === empty) {
                    // The trailing integer is 0 here and 1, 2, 3 and 4 in the Library, Practice,
                    // Classes and Plan branches; the handler is rebuilt on a navigator change but
                    // always gets the same remembered tabState.
                    tabHandlerSlot = TabNavigationHandler(navigator, tabState, 0)
                    composerImpl.updateRememberedValue(tabHandlerSlot)
                }
                val tabHandler = tabHandlerSlot as (Any?) -> Unit
                composerImpl.endReplaceGroup()
                // The content lambda is passed through e1.i_2.c with a constant key and captures
                // coroutineScope, navigator and context; the 24576 argument is passed through
                // unchanged, as in every tab branch.
                ComposeHelpers.renderTabRow(
                    value, tabHandler, null, null,
                    e1.i_2.c(521980974, ScreenContent(coroutineScope, navigator, context, 1), composerImpl),
                    composerImpl, 24576
                )
            }
            5 -> {
                val composerImpl = composer as w0.q_2
                // Same shape as the Home tab branch but seeded with AppTab.Library and with no
                // scope or Context slot, so the content lambda captures only the navigator.
                composerImpl.startReplaceGroup(-2041994650)
                var tabSlot = composerImpl.rememberedValue()
                if (tabSlot === empty) {
                    tabSlot = w0.r_2.B(AppTab.Library)
                    composerImpl.updateRememberedValue(tabSlot)
                }
                val tabState = tabSlot as w0.x0_2<AppTab>
                composerImpl.endReplaceGroup()
                val value = tabState.value
                composerImpl.startReplaceGroup(-2041989588)
                val navigator = this.navigator
                val navChanged = composerImpl.changedInstance(navigator)
                var tabHandlerSlot = composerImpl.rememberedValue()
                if (navChanged || tabHandlerSlot === empty) {
                    tabHandlerSlot = TabNavigationHandler(navigator, tabState, 1)
                    composerImpl.updateRememberedValue(tabHandlerSlot)
                }
                val tabHandler = tabHandlerSlot as (Any?) -> Unit
                composerImpl.endReplaceGroup()
                // ScreenContentLambda gets index 0 here, and 1, 2 and 3 in the Practice, Classes
                // and Plan branches.
                ComposeHelpers.renderTabRow(
                    value, tabHandler, null, null,
                    e1.i_2.c(-1301206289, ScreenContentLambda(navigator, 0), composerImpl),
                    composerImpl, 24576
                )
            }
            6 -> {
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041895879)
                val navigator = this.navigator
                val navChanged = composerImpl.changedInstance(navigator)
                var actionSlot = composerImpl.rememberedValue()
                if (navChanged || actionSlot === empty) {
                    // The integer given to NavigationActions differs from route to route and is
                    // passed on unchanged, so each call site must keep its own number.
                    actionSlot = NavigationActions(navigator, 15)
                    composerImpl.updateRememberedValue(actionSlot)
                }
                val action = actionSlot as () -> Unit
                composerImpl.endReplaceGroup()
                ReviewComponents.ReviewScreen(action, null, composerImpl, 0)
            }
            // Routes 7, 13, 15, 20, 21 and 25 hand the navigator and composer straight to an
            // AppScreenForms helper: such a branch opens no group and reads nothing from entry.
            7 -> AppScreenForms.showVoiceScreen(this.navigator, composer, 0)
            8 -> {
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041889607)
                val navigator = this.navigator
                val navChanged = composerImpl.changedInstance(navigator)
                var actionSlot = composerImpl.rememberedValue()
                if (navChanged || actionSlot === empty) {
                    actionSlot = NavigationActions(navigator, 17)
                    composerImpl.updateRememberedValue(actionSlot)
                }
                val action = actionSlot as () -> Unit
                // The second slot is keyed through applyFlagsAndCheck as in route 2, and both
                // objects share one group, so their order of reads stays fixed.
                val handlerChanged = AppHelpers.applyFlagsAndCheck(composerImpl, false, -2041887335, navigator)
                var handlerSlot = composerImpl.rememberedValue()
                if (handlerChanged || handlerSlot === empty) {
                    handlerSlot = NavRouteHandler(navigator, 8)
                    composerImpl.updateRememberedValue(handlerSlot)
                }
                val routeHandler = handlerSlot as (Any?) -> Unit
                composerImpl.endReplaceGroup()
                UiHelpers.ViewModelScreen(action, routeHandler, null, composerImpl, 0)
            }
            9 -> {
                // A null sessionId becomes the empty string, so ReviewScreen and the dispatch
                // lambda always receive a non-null String; a route opened without arguments yields
                // sessionId "".
                val bundle = p6.l_2.f(entry)
                val storedSessionId = bundle?.getString("sessionId")
                val sessionId = storedSessionId ?: ""
                // createSessionRepository is called outside any remembered slot, so it runs every
                // time this branch runs.
                val repository = AppScreens.createSessionRepository()
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041870311)
                val navigator = this.navigator
                val navChanged = composerImpl.changedInstance(navigator)
                var actionSlot = composerImpl.rememberedValue()
                if (navChanged || actionSlot === empty) {
                    actionSlot = NavigationActions(navigator, 18)
                    composerImpl.updateRememberedValue(actionSlot)
                }
                val action = actionSlot as () -> Unit
                val callbackChanged = AppHelpers.applyFlagsAndCheck(composerImpl, false, -2041860841, navigator)
                var callbackSlot = composerImpl.rememberedValue()
                if (callbackChanged || callbackSlot === empty) {
                    callbackSlot = RouteNavigator(navigator, 11)
                    composerImpl.updateRememberedValue(callbackSlot)
                }
                val routeCallback = callbackSlot as (Any?, Any?) -> Unit
                val handlerChanged = AppHelpers.applyFlagsAndCheck(composerImpl, false, -2041855831, navigator)
                var handlerSlot = composerImpl.rememberedValue()
                if (handlerChanged || handlerSlot === empty) {
                    handlerSlot = NavRouteHandler(navigator, 9)
                    composerImpl.updateRememberedValue(handlerSlot)
                }
                val routeHandler = handlerSlot as (Any?) -> Unit
                val secondHandlerChanged = AppHelpers.applyFlagsAndCheck(composerImpl, false, -2041851421, navigator)
                var secondHandlerSlot = composerImpl.rememberedValue()
                if (secondHandlerChanged || secondHandlerSlot === empty) {
                    secondHandlerSlot = NavRouteHandler(navigator, 10)
                    composerImpl.updateRememberedValue(secondHandlerSlot)
                }
                val secondRouteHandler = secondHandlerSlot as (Any?) -> Unit
                composerImpl.endReplaceGroup()
                // The dispatch lambda captures sessionId as well as navigator, so it gets its own
                // group keyed on both; changed(sessionId) compares by equality, so an equal string
                // keeps the stored lambda, while a different id or controller rebuilds it.
                composerImpl.startReplaceGroup(-2041844796)
                // Using or rather than || evaluates both checks on every pass, so both comparison
                // slots are always consulted and stay aligned with the slots that follow.
                val dispatchChanged = composerImpl.changed(sessionId) or composerImpl.changedInstance(navigator)
                var dispatchSlot = composerImpl.rememberedValue()
                if (dispatchChanged || dispatchSlot === empty) {
                    dispatchSlot = DispatchLambda(17, sessionId, navigator)
                    composerImpl.updateRememberedValue(dispatchSlot)
                }
                val dispatchAction = dispatchSlot as () -> Unit
                composerImpl.endReplaceGroup()
                // Seven values go in a fixed order: the id, the repository, the action, the
                // two-argument callback, two one-argument handlers, then the dispatch action.
                SessionScreens.ReviewScreen(sessionId, repository, action, routeCallback, routeHandler, secondRouteHandler, dispatchAction, composerImpl, 0)
            }
            10 -> {
                val bundle = p6.l_2.f(entry)
                // Unlike route 9, only one no-argument action is cached here, and a null lookup
                // again turns sessionId into "".
                val sessionId = bundle?.getString("sessionId") ?: ""
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041830503)
                val navigator = this.navigator
                val navChanged = composerImpl.changedInstance(navigator)
                var actionSlot = composerImpl.rememberedValue()
                if (navChanged || actionSlot === empty) {
                    actionSlot = NavigationActions(navigator, 19)
                    composerImpl.updateRememberedValue(actionSlot)
                }
                val action = actionSlot as () -> Unit
                composerImpl.endReplaceGroup()
                SessionReviewScreen(sessionId, action, null, composerImpl, 0)
            }
            11 -> {
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2042335815)
                val navigator = this.navigator
                val navChanged = composerImpl.changedInstance(navigator)
                var actionSlot = composerImpl.rememberedValue()
                if (navChanged || actionSlot === empty) {
                    actionSlot = NavigationActions(navigator, 16)
                    composerImpl.updateRememberedValue(actionSlot)
                }
                val action = actionSlot as () -> Unit
                composerImpl.endReplaceGroup()
                // The showcase takes only the cached action besides the composer and 0, so no
                // argument is read from entry.
                ShowcaseComponents.ComponentShowcase(action, composerImpl, 0)
            }
            12 -> {
                // Five arguments are read with separate lookups; when a lookup returns null the
                // four strings become "" and goalId 0, and everything is forwarded with the
                // navigator to showConceptScreen.
                val bundle = p6.l_2.f(entry)
                val goalId = bundle?.getInt("goalId") ?: 0
                val conceptId = p6.l_2.f(entry)?.getString("conceptId") ?: ""
                val conceptName = p6.l_2.f(entry)?.getString("conceptName") ?: ""
                val subject = p6.l_2.f(entry)?.getString("subject") ?: ""
                val conceptUuid = p6.l_2.f(entry)?.getString("conceptUuid") ?: ""
                AppScreens.showConceptScreen(goalId, conceptId, conceptName, subject, conceptUuid, this.navigator, composer, 0)
            }
            13 -> AppScreenForms.showPlanScreen(this.navigator, composer, 0)
            14 -> {
                // Seeds the holder with AppTab.Practice, with handler index 2 and content index 1;
                // the holder is again created once and kept.
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041792408)
                var tabSlot = composerImpl.rememberedValue()
                if (tabSlot === empty) {
                    tabSlot = w0.r_2.B(AppTab.Practice)
                    composerImpl.updateRememberedValue(tabSlot)
                }
                val tabState = tabSlot as w0.x0_2<AppTab>
                composerImpl.endReplaceGroup()
                val value = tabState.value
                composerImpl.startReplaceGroup(-2041787286)
                val navigator = this.navigator
                val navChanged = composerImpl.changedInstance(navigator)
                var tabHandlerSlot = composerImpl.rememberedValue()
                if (navChanged || tabHandlerSlot === empty) {
                    tabHandlerSlot = TabNavigationHandler(navigator, tabState, 2)
                    composerImpl.updateRememberedValue(tabHandlerSlot)
                }
                val tabHandler = tabHandlerSlot as (Any?) -> Unit
                composerImpl.endReplaceGroup()
                ComposeHelpers.renderTabRow(
                    value, tabHandler, null, null,
                    e1.i_2.c(-810842101, ScreenContentLambda(navigator, 1), composerImpl),
                    composerImpl, 24576
                )
            }
            15 -> AppScreenForms.showProfile(this.navigator, composer, 0)
            16 -> {
                // The repository is created before the group opens and becomes the third argument
                // of ScaffoldWithBackNav, after 0 and the cached action.
                val repository = AppScreens.createSessionRepository()
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041758407)
                val navigator = this.navigator
                val navChanged = composerImpl.changedInstance(navigator)
                var actionSlot = composerImpl.rememberedValue()
                if (navChanged || actionSlot === empty) {
                    actionSlot = NavigationActions(navigator, 20)
                    composerImpl.updateRememberedValue(actionSlot)
                }
                val action = actionSlot as () -> Unit
                composerImpl.endReplaceGroup()
                ScreenComposables.ScaffoldWithBackNav(0, action, repository, composerImpl)
            }
            // Routes 17 and 18 go to GraphBForms rather than AppScreenForms, with the same
            // navigator, composer and 0 arguments.
            17 -> GraphBForms.doubts(this.navigator, composer, 0)
            18 -> GraphBForms.discussions(this.navigator, composer, 0)
            19 -> {
                val bundle = p6.l_2.f(entry)
                val goalId = bundle?.getInt("goalId") ?: 0
                // mode is the only argument with a non-empty default: a null lookup yields goalId
                // 0 and mode "teach".
                val mode = p6.l_2.f(entry)?.getString("mode") ?: "teach"
                AppScreenForms.PracticeScreen(goalId, mode, this.navigator, composer, 0)
            }
            20 -> AppScreenForms.showStudyStreak(this.navigator, composer, 0)
            21 -> AppScreenForms.showFeedback(this.navigator, composer, 0)
            22 -> {
                // When the lookup returns null, nodeId and examId become 0 and the two concept
                // strings "".
                val bundle = p6.l_2.f(entry)
                val conceptId = bundle?.getString("conceptId") ?: ""
                val conceptName = p6.l_2.f(entry)?.getString("conceptName") ?: ""
                val nodeId = p6.l_2.f(entry)?.getInt("nodeId") ?: 0
                val examId = p6.l_2.f(entry)?.getInt("examId") ?: 0
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041707239)
                val navigator = this.navigator
                val navChanged = composerImpl.changedInstance(navigator)
                var actionSlot = composerImpl.rememberedValue()
                if (navChanged || actionSlot === empty) {
                    actionSlot = NavigationActions(navigator, 22)
                    composerImpl.updateRememberedValue(actionSlot)
                }
                val action = actionSlot as () -> Unit
                composerImpl.endReplaceGroup()
                // The repository is created between the two groups, so each group holds only its
                // own remembered slots.
                val repository = AppScreens.createSessionRepository()
                composerImpl.startReplaceGroup(-2041702864)
                // The handler group tests the navigator again on its own, since the earlier result
                // belongs to the previous group; its second slot then uses applyFlagsAndCheck.
                val handlerNavChanged = composerImpl.changedInstance(navigator)
                var handlerSlot = composerImpl.rememberedValue()
                if (handlerNavChanged || handlerSlot === empty) {
                    handlerSlot = NavRouteHandler(navigator, 11)
                    composerImpl.updateRememberedValue(handlerSlot)
                }
                val routeHandler = handlerSlot as (Any?) -> Unit
                val secondActionChanged = AppHelpers.applyFlagsAndCheck(composerImpl, false, -2041664435, navigator)
                var secondActionSlot = composerImpl.rememberedValue()
                if (secondActionChanged || secondActionSlot === empty) {
                    secondActionSlot = NavigationActions(navigator, 23)
                    composerImpl.updateRememberedValue(secondActionSlot)
                }
                val secondAction = secondActionSlot as () -> Unit
                composerImpl.endReplaceGroup()
                AssessmentScreens.PracticeScreen(conceptId, conceptName, nodeId, examId, action, repository, routeHandler, secondAction, composerImpl, 0)
            }
            23 -> {
                // A null lookup gives goalId 0 and goalName ""; routeBuilder is a four-argument
                // callback that, like the others, captures only the navigator.
                val bundle = p6.l_2.f(entry)
                val goalId = bundle?.getInt("goalId") ?: 0
                val goalName = p6.l_2.f(entry)?.getString("goalName") ?: ""
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041648391)
                val navigator = this.navigator
                val navChanged = composerImpl.changedInstance(navigator)
                var actionSlot = composerImpl.rememberedValue()
                if (navChanged || actionSlot === empty) {
                    actionSlot = NavigationActions(navigator, 24)
                    composerImpl.updateRememberedValue(actionSlot)
                }
                val action = actionSlot as () -> Unit
                val builderChanged = AppHelpers.applyFlagsAndCheck(composerImpl, false, -2041645919, navigator)
                var builderSlot = composerImpl.rememberedValue()
                if (builderChanged || builderSlot === empty) {
                    builderSlot = RouteBuilder(navigator, 1)
                    composerImpl.updateRememberedValue(builderSlot)
                }
                val routeBuilder = builderSlot as (Any?, Any?, Any?, Any?) -> Unit
                composerImpl.endReplaceGroup()
                // The repository is created inline in the call, so a new one is requested every
                // time this branch runs.
                AssessmentScreens.ReadinessScreen(goalId, goalName, action, routeBuilder, AppScreens.createSessionRepository(), composerImpl, 0)
            }
            24 -> {
                val bundle = p6.l_2.f(entry)
                // A missing studentId is passed to VallaVikScreen as 0.
                val studentId = bundle?.getInt("studentId") ?: 0
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2042323225)
                val navigator = this.navigator
                val navChanged = composerImpl.changedInstance(navigator)
                var actionSlot = composerImpl.rememberedValue()
                if (navChanged || actionSlot === empty) {
                    actionSlot = NavigationActions(navigator, 21)
                    composerImpl.updateRememberedValue(actionSlot)
                }
                val action = actionSlot as () -> Unit
                // This slot is fetched through Logger2.rememberSlot and checked only against
                // empty, never against the navigator, because RelativeRectCompat(17) captures
                // nothing from this class; it is therefore built once and kept.
                var secondActionSlot = Logger2.rememberSlot(composerImpl, false, -2042320530)
                if (secondActionSlot === empty) {
                    secondActionSlot = RelativeRectCompat(17)
                    composerImpl.updateRememberedValue(secondActionSlot)
                }
                val secondAction = secondActionSlot as () -> Unit
                composerImpl.endReplaceGroup()
                // studentId, the two cached actions, null and 384 are passed in that order.
                VallaVikScreen(studentId, action, secondAction, null, composerImpl, 384)
            }
            25 -> AppScreenForms.showOnboarding(this.navigator, composer, 0)
            26 -> {
                // Context is consumed before the group opens so it can serve as a key for the
                // handler below.
                val localContext = AndroidCompositionLocals_androidKt.b
                val composerImpl = composer as w0.q_2
                val context = composerImpl.consume(localContext) as Context
                composerImpl.startReplaceGroup(-2041630663)
                val navigator = this.navigator
                val navChanged = composerImpl.changedInstance(navigator)
                var actionSlot = composerImpl.rememberedValue()
                if (navChanged || actionSlot === empty) {
                    actionSlot = NavigationActions(navigator, 27)
                    composerImpl.updateRememberedValue(actionSlot)
                }
                val action = actionSlot as () -> Unit
                composerImpl.endReplaceGroup()
                val repository = AppScreens.createSessionRepository()
                composerImpl.startReplaceGroup(-2041626491)
                // The handler captures both context and navigator, so a change to either instance
                // rebuilds it, and or keeps both comparisons running on every pass.
                val handlerChanged = composerImpl.changedInstance(context) or composerImpl.changedInstance(navigator)
                var handlerSlot = composerImpl.rememberedValue()
                if (handlerChanged || handlerSlot === empty) {
                    // SwitchLambda's kind 11 (SwitchLambda.kt stays out), compiled on its own:
                    handlerSlot = app.tutor.ui.NotificationRouteAction(context, navigator)
                    composerImpl.updateRememberedValue(handlerSlot)
                }
                val switchHandler = handlerSlot as (Any?) -> Unit
                composerImpl.endReplaceGroup()
                ScreenComposables.NotificationsScreen(action, repository, switchHandler, composerImpl, 0)
            }
            27 -> {
                val composerImpl = composer as w0.q_2
                // Same single-action shape as route 0, with NavigationActions 28, and the
                // repository is created inline in the call.
                composerImpl.startReplaceGroup(-2041584455)
                val navigator = this.navigator
                val navChanged = composerImpl.changedInstance(navigator)
                var actionSlot = composerImpl.rememberedValue()
                if (navChanged || actionSlot === empty) {
                    actionSlot = NavigationActions(navigator, 28)
                    composerImpl.updateRememberedValue(actionSlot)
                }
                val action = actionSlot as () -> Unit
                composerImpl.endReplaceGroup()
                AssignmentComposables.AssignmentListScreen(0, action, AppScreens.createSessionRepository(), composerImpl)
            }
            28 -> {
                // Seeds the holder with AppTab.Classes, with handler index 3 and content index 2.
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041579319)
                var tabSlot = composerImpl.rememberedValue()
                if (tabSlot === empty) {
                    tabSlot = w0.r_2.B(AppTab.Classes)
                    composerImpl.updateRememberedValue(tabSlot)
                }
                val tabState = tabSlot as w0.x0_2<AppTab>
                composerImpl.endReplaceGroup()
                val value = tabState.value
                composerImpl.startReplaceGroup(-2041574115)
                val navigator = this.navigator
                val navChanged = composerImpl.changedInstance(navigator)
                var tabHandlerSlot = composerImpl.rememberedValue()
                if (navChanged || tabHandlerSlot === empty) {
                    tabHandlerSlot = TabNavigationHandler(navigator, tabState, 3)
                    composerImpl.updateRememberedValue(tabHandlerSlot)
                }
                val tabHandler = tabHandlerSlot as (Any?) -> Unit
                composerImpl.endReplaceGroup()
                ComposeHelpers.renderTabRow(
                    value, tabHandler, null, null,
                    e1.i_2.c(1625300397, ScreenContentLambda(navigator, 2), composerImpl),
                    composerImpl, 24576
                )
            }
            else -> {
                // Reached for 29 and for any other unmatched routeIndex; it seeds AppTab.Plan with
                // handler index 4 and content index 3, so an out-of-range index still renders a
                // tab screen rather than failing.
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041518396)
                var tabSlot = composerImpl.rememberedValue()
                if (tabSlot === empty) {
                    tabSlot = w0.r_2.B(AppTab.Plan)
                    composerImpl.updateRememberedValue(tabSlot)
                }
                val tabState = tabSlot as w0.x0_2<AppTab>
                composerImpl.endReplaceGroup()
                val value = tabState.value
                composerImpl.startReplaceGroup(-2041513342)
                val navigator = this.navigator
                val navChanged = composerImpl.changedInstance(navigator)
                var tabHandlerSlot = composerImpl.rememberedValue()
                if (navChanged || tabHandlerSlot === empty) {
                    tabHandlerSlot = TabNavigationHandler(navigator, tabState, 4)
                    composerImpl.updateRememberedValue(tabHandlerSlot)
                }
                val tabHandler = tabHandlerSlot as (Any?) -> Unit
                composerImpl.endReplaceGroup()
                ComposeHelpers.renderTabRow(
                    value, tabHandler, null, null,
                    e1.i_2.c(-197886866, ScreenContentLambda(navigator, 3), composerImpl),
                    composerImpl, 24576
                )
            }
        }
    }
}
