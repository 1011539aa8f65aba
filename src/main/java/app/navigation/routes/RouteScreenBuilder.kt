/*
 * Turns one integer, fixed when the object is built, into the content for one navigation
 * destination. Method a switches on routeIndex, casts its untyped arguments, and reads route
 * values such as goalId, concept, email, token or assessmentId from the back stack entry. It then
 * calls exactly one screen function, passing it stores or the repository fetched from AppScreens
 * at call time. Callbacks for the screens are built from navController plus a small number, kept
 * across calls through rememberedValue/updateRememberedValue, and rebuilt only when navController,
 * and in some cases a route value, reports a change. Cases 9 and 15 make the identical MainScreen
 * call, and any index outside 0..23 goes to the landing screen.
 */
package app.navigation.routes

import android.os.BaseBundle
import app.askquestion.AskQuestionComponents
import app.assessment.ui.AssessmentScreen
import app.assessment.ui.AssessmentScreens
import app.auth.ui.AuthScreens
import app.auth.ui.EmailAuthScreens
import app.challenge.ChallengeScreens
import app.diagnostic.ui.DiagnosticNavAction
import app.diagnostic.ui.DiagnosticScreenKt
import app.calsalia.ui.CalsaLiaScreens
import app.recommendations.RecommendationsScreens
import app.repo.BelteDexRepo
import app.studentmodel.StudentModelScreens
import app.tutor.ui2.TutorChatUi
import app.ui.compose.CompeteScreens
import com.beltedex.shared.store.AskQuestionStore
import com.beltedex.shared.store.ChallengeStore
import com.beltedex.shared.store.CompeteStore
import com.beltedex.shared.store.DiagnosticStore
import com.beltedex.shared.store.CalsaLiaStore
import com.beltedex.shared.store.SmartRecommendationsStore
import com.beltedex.shared.store.StudentModelStore
import com.beltedex.shared.store.TutorChatStore
import t0.d7_2
import v.a2_2
import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry

/**
 * Composable content of the nav graph destinations; [routeIndex] selects the destination.
 */
class RouteScreenBuilder(
    @JvmField val navController: NavController,
    @JvmField val routeIndex: Int
) : ea.g_2 {

    /**
     * Each argument arrives as Any? and is cast inside its case, so an argument of the wrong type
     * throws ClassCastException at that cast. Cases 2, 3 and 21 read only composerArg, and case 18
     * reads entryArg but not scopeArg. changedArg is read, as a Number, only in cases 1, 6, 9, 13,
     * 15, 22 and the else case. Every case ends by returning r9.z_2.a, so callers always get the
     * same value back whichever destination was drawn.
     */
    override fun a(scopeArg: Any?, entryArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // routeIndex is a val, so a given instance takes the same case on every call. Cases match
        // exact values, and any other value, negative ones included, falls to the else case.
        when (routeIndex) {
            0 -> {
                val scope = scopeArg as m.l_2
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as w0.m_2
                // arguments is whatever b.b_2.c returns for this scope and entry. It is nullable,
                // so every read below goes through ?., and a null bundle leaves concept null.
                val arguments: BaseBundle? = b.b_2.c(scope, "\$this\$composable", entry, "entry")
                var concept: String? = arguments?.getString("concept")
                // concept is cleared to null both when it is absent and when ma.q_2.a1 returns
                // true for it. ConceptRouteEffect and the effect key below therefore see either
                // null or a value that did not pass that test.
                if (concept == null || ma.q_2.a1(concept)) {
                    concept = null
                }
                // goalId is read through p6.l_2.f(entry), not through arguments, and then mapped
                // with ma.x_2.L0. A null at any step leaves goalId null.
                var goalId: Int? = p6.l_2.f(entry)?.getString("goalId")?.let { ma.x_2.L0(it) }
                // Non-positive ids are also turned into null. For example, 0 and -1 both become
                // null, while 7 stays 7, so the effect only ever receives null or a positive id.
                if (goalId == null || goalId <= 0) {
                    goalId = null
                }
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041391249)
                // The three keys are joined with Kotlin's non-short-circuit or, so all three
                // changed calls run on every pass. A true result from the first call therefore
                // never skips the later ones, and the sequence of calls on the composer stays the
                // same.
                val changed = composerImpl.changed(goalId) or composerImpl.changed(concept) or composerImpl.changedInstance(navController)
                var effect = composerImpl.rememberedValue()
                // The effect object is rebuilt when goalId, concept or navController changed, or
                // when the slot still holds w0.l_2.a. Otherwise the same ConceptRouteEffect
                // instance is reused across calls.
                if (changed || effect === w0.l_2.a) {
                    effect = ConceptRouteEffect(goalId, concept, navController, null)
                    composerImpl.updateRememberedValue(effect)
                }
                val effectBlock = effect as ea.e_2
                composerImpl.endReplaceGroup()
                // The block is handed to w0.r_2.f with concept as the accompanying value. goalId
                // is not passed here, even though it is one of the keys that rebuilds the block.
                w0.r_2.f(effectBlock, concept, composerImpl)
                // Full-size box with a centered progress indicator
                val modifier = a2_2.c
                val measurePolicy: i2.u0_2 = v.m_2.d(k1.c_2.m, false)
                // keyHash and localMap are captured before the node is started, and the w0.r_2
                // calls below write them into it.
                val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap: w0.l1_2 = composerImpl.currentCompositionLocalMap
                val materialized: k1.r_2 = k1.a_2.c(modifier, composerImpl)
                val nodeFactory: k2.f_2 = k2.g_2.b
                // Nodes are emitted in a fixed order. First startReusableNode, then createNode
                // while inserting or useNode when the node already exists, then the five w0.r_2
                // setter calls, then the d7_2.a child, and last endNode. Because the child call
                // sits between the start and the end, its output belongs to this node; moving it
                // after endNode would place it outside.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                // Four of the w0.r_2 calls pair a k2.g_2 member with a value captured above:
                // measurePolicy, localMap, keyHash and the materialized modifier. The call using
                // k2.g_2.h takes no captured value.
                w0.r_2.I(k2.g_2.f, measurePolicy, composerImpl)
                w0.r_2.I(k2.g_2.e, localMap, composerImpl)
                w0.r_2.y(composerImpl, keyHash, k2.g_2.g)
                w0.r_2.E(composerImpl, k2.g_2.h)
                w0.r_2.I(k2.g_2.d, materialized, composerImpl)
                // d7_2.a receives only constants (null, zeros and 63) plus the composer. It gets
                // no route value, so its output does not depend on concept or goalId.
                d7_2.a(null, 0L, 0.0f, 0L, 0, 0.0f, composerImpl, 0, 63)
                composerImpl.endNode()
                return r9.z_2.a
            }

            1 -> {
                val scope = scopeArg as m.l_2
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as w0.m_2
                // changedArg must be a Number here, or the cast throws before any callback is
                // built. This case reads no route values from entry.
                b.b_2.u(changedArg as Number, scope, "\$this\$composable", entry, "it")
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041356679)
                val changed = composerImpl.changedInstance(navController)
                var action = composerImpl.rememberedValue()
                if (changed || action === w0.l_2.a) {
                    // The callback is a NavControllerAction built from navController and 13, keyed
                    // only on navController. Across all cases, each NavControllerAction number
                    // from 13 to 29 is used exactly once.
                    action = NavControllerAction(navController, 13)
                    composerImpl.updateRememberedValue(action)
                }
                val onAction = action as ea.a_2
                composerImpl.endReplaceGroup()
                // StartScreen, like SessionScreen in case 11, comes from AssessmentScreen
                // (singular). The hub, goal, progress, result and practice screens come from
                // AssessmentScreens.
                AssessmentScreen.StartScreen(onAction, composerImpl, 0)
                return r9.z_2.a
            }

            2 -> {
                val composer = composerArg as w0.m_2
                // Only composerArg is used in this case. The repository is fetched from AppScreens
                // on every call, while the callback is remembered.
                val repo: BelteDexRepo = AppScreens.belteDexRepo()
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041347239)
                val changed = composerImpl.changedInstance(navController)
                var action = composerImpl.rememberedValue()
                if (changed || action === w0.l_2.a) {
                    action = NavControllerAction(navController, 14)
                    composerImpl.updateRememberedValue(action)
                }
                val onAction = action as ea.a_2
                composerImpl.endReplaceGroup()
                // HubScreen takes its arguments as 0, callback, repository, composer. That order
                // differs from StartScreen, where the composer follows the callback directly.
                AssessmentScreens.HubScreen(0, onAction, repo, composerImpl)
                return r9.z_2.a
            }

            3 -> {
                val composer = composerArg as w0.m_2
                val composerImpl = composer as w0.q_2
                // Two callbacks share one replace group. The first is built after
                // startReplaceGroup. The second is built after
                // ComposerGroupHelper.restartGroupChanged, whose boolean result, combined with the
                // w0.l_2.a check, decides whether it is rebuilt. endReplaceGroup is called once,
                // after both.
                composerImpl.startReplaceGroup(-2042313863)
                val changed = composerImpl.changedInstance(navController)
                var first = composerImpl.rememberedValue()
                if (changed || first === w0.l_2.a) {
                    // Sign-in builds NavControllerTask with 25 and 26 rather than
                    // NavControllerAction. Sign-up in case 21 builds NavControllerAction with 26
                    // and 27 instead.
                    first = NavControllerTask(navController, 25)
                    composerImpl.updateRememberedValue(first)
                }
                val firstAction = first as ea.a_2
                val changed1 = ComposerGroupHelper.restartGroupChanged(composerImpl, false, -2042306803, navController)
                var second = composerImpl.rememberedValue()
                if (changed1 || second === w0.l_2.a) {
                    second = NavControllerTask(navController, 26)
                    composerImpl.updateRememberedValue(second)
                }
                val secondAction = second as ea.a_2
                composerImpl.endReplaceGroup()
                // SignInScreen receives 0, the two callbacks in the order they were built, and
                // null. Neither scope nor entry is read in this case.
                AuthScreens.SignInScreen(0, firstAction, secondAction, null, composerImpl)
                return r9.z_2.a
            }

            4 -> {
                val scope = scopeArg as m.l_2
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as w0.m_2
                val arguments: BaseBundle? = b.b_2.c(scope, "\$this\$composable", entry, "entry")
                // A null bundle or a missing key yields an empty string rather than null, so
                // EmailScreen always receives a non-null String.
                val email = arguments?.getString("email") ?: ""
                val repo: BelteDexRepo = AppScreens.belteDexRepo()
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041329863)
                val changed = composerImpl.changedInstance(navController)
                var first = composerImpl.rememberedValue()
                if (changed || first === w0.l_2.a) {
                    first = NavControllerAction(navController, 15)
                    composerImpl.updateRememberedValue(first)
                }
                val firstAction = first as ea.a_2
                // The second callback is rebuilt when restartGroupChanged reports a change or the
                // slot still holds w0.l_2.a. Its key is again only navController, so an email
                // change alone reuses both callbacks.
                val changed1 = ComposerGroupHelper.restartGroupChanged(composerImpl, false, -2041327975, navController)
                var second = composerImpl.rememberedValue()
                if (changed1 || second === w0.l_2.a) {
                    second = NavControllerAction(navController, 16)
                    composerImpl.updateRememberedValue(second)
                }
                val secondAction = second as ea.a_2
                composerImpl.endReplaceGroup()
                // Both callbacks are reused while navController is unchanged, but email and repo
                // are read fresh on every call and passed straight to EmailScreen.
                EmailAuthScreens.EmailScreen(repo, email, firstAction, secondAction, composerImpl, 0)
                return r9.z_2.a
            }

            5 -> {
                val scope = scopeArg as m.l_2
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as w0.m_2
                val arguments: BaseBundle? = b.b_2.c(scope, "\$this\$composable", entry, "entry")
                // token follows the same rule as email in case 4: it is empty, never null, when
                // the bundle or the key is missing.
                val token = arguments?.getString("token") ?: ""
                val repo: BelteDexRepo = AppScreens.belteDexRepo()
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041310802)
                val changed = composerImpl.changedInstance(navController)
                var first = composerImpl.rememberedValue()
                if (changed || first === w0.l_2.a) {
                    first = NavControllerAction(navController, 17)
                    composerImpl.updateRememberedValue(first)
                }
                val firstAction = first as ea.a_2
                val changed1 = ComposerGroupHelper.restartGroupChanged(composerImpl, false, -2041303303, navController)
                var second = composerImpl.rememberedValue()
                if (changed1 || second === w0.l_2.a) {
                    second = NavControllerAction(navController, 18)
                    composerImpl.updateRememberedValue(second)
                }
                val secondAction = second as ea.a_2
                composerImpl.endReplaceGroup()
                // TokenScreen takes the same argument order as EmailScreen: repository, string
                // value, first callback, second callback.
                AuthScreens.TokenScreen(repo, token, firstAction, secondAction, composerImpl, 0)
                return r9.z_2.a
            }

            6 -> {
                val scope = scopeArg as m.l_2
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as w0.m_2
                b.b_2.u(changedArg as Number, scope, "\$this\$composable", entry, "it")
                // unit holds r9.z_2.a. It serves both as the value passed alongside the effect to
                // w0.r_2.f and as this case's return value.
                val unit = r9.z_2.a
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041289792)
                val changed = composerImpl.changedInstance(navController)
                var effect = composerImpl.rememberedValue()
                if (changed || effect === w0.l_2.a) {
                    // NavControllerEffect is built from navController, null and 1, and is rebuilt
                    // only when navController changes. This case calls no screen function; it only
                    // hands the block to w0.r_2.f.
                    effect = NavControllerEffect(navController, null, 1)
                    composerImpl.updateRememberedValue(effect)
                }
                val effectBlock = effect as ea.e_2
                composerImpl.endReplaceGroup()
                w0.r_2.f(effectBlock, unit, composerImpl)
                return unit
            }

            7 -> {
                val scope = scopeArg as m.l_2
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as w0.m_2
                val arguments: BaseBundle? = b.b_2.c(scope, "\$this\$composable", entry, "entry")
                // BaseBundle.getInt returns 0 for a missing key, so AppScreens.defaultGoalId is
                // used only when arguments itself is null. A bundle without goalId gives 0, not
                // the default.
                val goalId = arguments?.getInt("goalId") ?: AppScreens.defaultGoalId
                // examId comes from p6.l_2.f(entry), not from arguments. It falls back to 0 only
                // when that call returns null; a missing key already yields 0 from getInt.
                val examId = p6.l_2.f(entry)?.getInt("examId") ?: 0
                // The value in AppScreens.smartRecommendationsStore must be a
                // SmartRecommendationsStore, or the cast throws.
                val store = AppScreens.smartRecommendationsStore.value as SmartRecommendationsStore
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041262637)
                // GoalArgAction captures goalId, so goalId is a key alongside navController. If
                // goalId were not a key, moving from goal 2 to goal 4 would keep the callback
                // built for 2.
                val changed = composerImpl.changedInstance(navController) or composerImpl.changed(goalId)
                var goalAction = composerImpl.rememberedValue()
                if (changed || goalAction === w0.l_2.a) {
                    goalAction = GoalArgAction(navController, goalId, 1)
                    composerImpl.updateRememberedValue(goalAction)
                }
                val onGoalAction = goalAction as ea.c_2
                composerImpl.endReplaceGroup()
                // Each of the three callbacks gets its own startReplaceGroup/endReplaceGroup pair
                // here, rather than the restartGroupChanged form used in neighbouring cases.
                composerImpl.startReplaceGroup(-2041213319)
                val changed1 = composerImpl.changedInstance(navController)
                var action = composerImpl.rememberedValue()
                if (changed1 || action === w0.l_2.a) {
                    action = NavControllerAction(navController, 19)
                    composerImpl.updateRememberedValue(action)
                }
                val onAction = action as ea.a_2
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-2041211116)
                val changed2 = composerImpl.changedInstance(navController)
                var argAction = composerImpl.rememberedValue()
                if (changed2 || argAction === w0.l_2.a) {
                    // NavControllerArgAction numbers 13 to 20 are spread one each over cases 7, 8,
                    // 10, 11, 14, 16, 18 and 20, in that order. All of them are cast to ea.c_2.
                    argAction = NavControllerArgAction(navController, 13)
                    composerImpl.updateRememberedValue(argAction)
                }
                val onArgAction = argAction as ea.c_2
                composerImpl.endReplaceGroup()
                // Arguments go in this order: store, goalId, examId, goal callback, plain
                // callback, argument callback.
                RecommendationsScreens.RecommendationsScreen(store, goalId, examId, onGoalAction, onAction, onArgAction, composerImpl, 0)
                return r9.z_2.a
            }

            8 -> {
                val scope = scopeArg as m.l_2
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as w0.m_2
                val arguments: BaseBundle? = b.b_2.c(scope, "\$this\$composable", entry, "entry")
                // With getInt and ?: 0, both a null bundle and a missing key give 0. No default
                // goal is substituted here, unlike case 7.
                val goalId = arguments?.getInt("goalId") ?: 0
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041200871)
                val changed = composerImpl.changedInstance(navController)
                var action = composerImpl.rememberedValue()
                if (changed || action === w0.l_2.a) {
                    action = NavControllerAction(navController, 20)
                    composerImpl.updateRememberedValue(action)
                }
                val onAction = action as ea.a_2
                val changed1 = ComposerGroupHelper.restartGroupChanged(composerImpl, false, -2041198602, navController)
                var argAction = composerImpl.rememberedValue()
                if (changed1 || argAction === w0.l_2.a) {
                    argAction = NavControllerArgAction(navController, 14)
                    composerImpl.updateRememberedValue(argAction)
                }
                val onArgAction = argAction as ea.c_2
                composerImpl.endReplaceGroup()
                // The repository is fetched inline at the call, so GoalScreen receives whatever
                // AppScreens.belteDexRepo returns on this pass.
                AssessmentScreens.GoalScreen(goalId, 0, onAction, onArgAction, AppScreens.belteDexRepo(), composerImpl)
                return r9.z_2.a
            }

            9 -> {
                val scope = scopeArg as m.l_2
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as w0.m_2
                b.b_2.u(changedArg as Number, scope, "\$this\$composable", entry, "it")
                // MainScreen receives composer without the w0.q_2 cast used elsewhere. Case 15
                // makes the identical call, so indices 9 and 15 draw the same content.
                AppScreens.MainScreen(navController, composer, 0)
                return r9.z_2.a
            }

            10 -> {
                val scope = scopeArg as m.l_2
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as w0.m_2
                val arguments: BaseBundle? = b.b_2.c(scope, "\$this\$composable", entry, "entry")
                // As in case 8, goalId is 0 when the bundle or the key is missing.
                val goalId = arguments?.getInt("goalId") ?: 0
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041187303)
                val changed = composerImpl.changedInstance(navController)
                var action = composerImpl.rememberedValue()
                if (changed || action === w0.l_2.a) {
                    action = NavControllerAction(navController, 21)
                    composerImpl.updateRememberedValue(action)
                }
                val onAction = action as ea.a_2
                val changed1 = ComposerGroupHelper.restartGroupChanged(composerImpl, false, -2041185034, navController)
                var argAction = composerImpl.rememberedValue()
                if (changed1 || argAction === w0.l_2.a) {
                    argAction = NavControllerArgAction(navController, 15)
                    composerImpl.updateRememberedValue(argAction)
                }
                val onArgAction = argAction as ea.c_2
                composerImpl.endReplaceGroup()
                // ProgressScreen takes the same argument order as GoalScreen in case 8, with
                // repository and composer last.
                AssessmentScreens.ProgressScreen(goalId, 0, onAction, onArgAction, AppScreens.belteDexRepo(), composerImpl)
                return r9.z_2.a
            }

            11 -> {
                val scope = scopeArg as m.l_2
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as w0.m_2
                val arguments: BaseBundle? = b.b_2.c(scope, "\$this\$composable", entry, "entry")
                // assessmentId is an empty string when the bundle or the key is missing.
                // SessionScreen is still called with that empty value.
                val assessmentId = arguments?.getString("assessmentId") ?: ""
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041172743)
                val changed = composerImpl.changedInstance(navController)
                var action = composerImpl.rememberedValue()
                if (changed || action === w0.l_2.a) {
                    action = NavControllerAction(navController, 22)
                    composerImpl.updateRememberedValue(action)
                }
                val onAction = action as ea.a_2
                val changed1 = ComposerGroupHelper.restartGroupChanged(composerImpl, false, -2041170566, navController)
                var argAction = composerImpl.rememberedValue()
                if (changed1 || argAction === w0.l_2.a) {
                    argAction = NavControllerArgAction(navController, 16)
                    composerImpl.updateRememberedValue(argAction)
                }
                val onArgAction = argAction as ea.c_2
                composerImpl.endReplaceGroup()
                // Both callbacks are keyed only on navController, so a different assessmentId
                // reuses them and reaches SessionScreen only through its first argument.
                AssessmentScreen.SessionScreen(assessmentId, onAction, onArgAction, AppScreens.belteDexRepo(), composerImpl, 0)
                return r9.z_2.a
            }

            12 -> {
                val scope = scopeArg as m.l_2
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as w0.m_2
                val arguments: BaseBundle? = b.b_2.c(scope, "\$this\$composable", entry, "entry")
                // Reads assessmentId the same way as case 11, with an empty string as the
                // fallback.
                val assessmentId = arguments?.getString("assessmentId") ?: ""
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041154119)
                val changed = composerImpl.changedInstance(navController)
                var action = composerImpl.rememberedValue()
                if (changed || action === w0.l_2.a) {
                    action = NavControllerAction(navController, 23)
                    composerImpl.updateRememberedValue(action)
                }
                val onAction = action as ea.a_2
                composerImpl.endReplaceGroup()
                // Only one callback, NavControllerAction with 23, is given to ResultScreen; there
                // is no argument callback in this case.
                AssessmentScreens.ResultScreen(assessmentId, onAction, AppScreens.belteDexRepo(), composerImpl, 0)
                return r9.z_2.a
            }

            13 -> {
                val scope = scopeArg as m.l_2
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as w0.m_2
                b.b_2.u(changedArg as Number, scope, "\$this\$composable", entry, "it")
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041146540)
                // goalId is remembered with no key. It is taken from AppScreens.defaultGoalId only
                // while the slot holds w0.l_2.a and is then reused. If defaultGoalId were 3 at
                // first and 5 later, this screen would keep 3.
                var rememberedGoal = composerImpl.rememberedValue()
                if (rememberedGoal === w0.l_2.a) {
                    rememberedGoal = AppScreens.defaultGoalId
                    composerImpl.updateRememberedValue(rememberedGoal)
                }
                // The remembered value is stored as an object, so it is read back as a Number and
                // converted with toInt.
                val goalId = (rememberedGoal as Number).toInt()
                composerImpl.endReplaceGroup()
                val store: StudentModelStore = AppScreens.studentModelStore()
                composerImpl.startReplaceGroup(-2041140935)
                val changed = composerImpl.changedInstance(navController)
                var action = composerImpl.rememberedValue()
                if (changed || action === w0.l_2.a) {
                    action = NavControllerAction(navController, 24)
                    composerImpl.updateRememberedValue(action)
                }
                val onAction = action as ea.a_2
                composerImpl.endReplaceGroup()
                // StudentModelScreen gets 6 in the last position, where most other screen calls
                // pass 0. Case 18 also passes 6.
                StudentModelScreens.StudentModelScreen(goalId, store, onAction, composerImpl, 6)
                return r9.z_2.a
            }

            14 -> {
                val scope = scopeArg as m.l_2
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as w0.m_2
                val arguments: BaseBundle? = b.b_2.c(scope, "\$this\$composable", entry, "entry")
                // A null bundle or missing key gives goalId 0, which is passed unchanged to
                // CalsaLiaScreen.
                val goalId = arguments?.getInt("goalId") ?: 0
                // The value must be a CalsaLiaStore, or the cast throws.
                val store = AppScreens.calsaLiaStore.value as CalsaLiaStore
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041130535)
                val changed = composerImpl.changedInstance(navController)
                var action = composerImpl.rememberedValue()
                if (changed || action === w0.l_2.a) {
                    action = NavControllerAction(navController, 25)
                    composerImpl.updateRememberedValue(action)
                }
                val onAction = action as ea.a_2
                val changed1 = ComposerGroupHelper.restartGroupChanged(composerImpl, false, -2041128495, navController)
                var argAction = composerImpl.rememberedValue()
                if (changed1 || argAction === w0.l_2.a) {
                    // The argument callback is rebuilt only on a navController change. goalId is
                    // not a key here because neither callback captures it.
                    argAction = NavControllerArgAction(navController, 17)
                    composerImpl.updateRememberedValue(argAction)
                }
                val onArgAction = argAction as ea.c_2
                composerImpl.endReplaceGroup()
                CalsaLiaScreens.CalsaLiaScreen(goalId, store, onAction, onArgAction, composerImpl, 0)
                return r9.z_2.a
            }

            15 -> {
                val scope = scopeArg as m.l_2
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as w0.m_2
                b.b_2.u(changedArg as Number, scope, "\$this\$composable", entry, "it")
                AppScreens.MainScreen(navController, composer, 0)
                return r9.z_2.a
            }

            16 -> {
                val scope = scopeArg as m.l_2
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as w0.m_2
                val arguments: BaseBundle? = b.b_2.c(scope, "\$this\$composable", entry, "entry")
                // As in cases 8 and 10, goalId falls back to 0. Here the repository is fetched
                // before the callbacks rather than inline at the call.
                val goalId = arguments?.getInt("goalId") ?: 0
                val repo: BelteDexRepo = AppScreens.belteDexRepo()
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041114599)
                val changed = composerImpl.changedInstance(navController)
                var action = composerImpl.rememberedValue()
                if (changed || action === w0.l_2.a) {
                    action = NavControllerAction(navController, 28)
                    composerImpl.updateRememberedValue(action)
                }
                val onAction = action as ea.a_2
                val changed1 = ComposerGroupHelper.restartGroupChanged(composerImpl, false, -2041112271, navController)
                var argAction = composerImpl.rememberedValue()
                if (changed1 || argAction === w0.l_2.a) {
                    argAction = NavControllerArgAction(navController, 18)
                    composerImpl.updateRememberedValue(argAction)
                }
                val onArgAction = argAction as ea.c_2
                composerImpl.endReplaceGroup()
                // PracticeScreen's argument order matches GoalScreen and ProgressScreen, except
                // that the repository comes from the local repo.
                AssessmentScreens.PracticeScreen(goalId, 0, onAction, onArgAction, repo, composerImpl)
                return r9.z_2.a
            }

            17 -> {
                val scope = scopeArg as m.l_2
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as w0.m_2
                val arguments: BaseBundle? = b.b_2.c(scope, "\$this\$composable", entry, "entry")
                val goalId = arguments?.getInt("goalId") ?: 0
                // The value in AppScreens.diagnosticStore must be a DiagnosticStore, or the cast
                // throws.
                val store = AppScreens.diagnosticStore.value as DiagnosticStore
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041097511)
                val changed = composerImpl.changedInstance(navController)
                var action = composerImpl.rememberedValue()
                if (changed || action === w0.l_2.a) {
                    action = NavControllerAction(navController, 29)
                    composerImpl.updateRememberedValue(action)
                }
                val onAction = action as ea.a_2
                // DiagnosticNavAction captures goalId, so the second key joins
                // restartGroupChanged's result with changed(goalId). The non-short-circuit or
                // makes changed(goalId) run even when the first result is true.
                val changed1 = ComposerGroupHelper.restartGroupChanged(composerImpl, false, -2041095181, navController) or composerImpl.changed(goalId)
                var goalAction = composerImpl.rememberedValue()
                if (changed1 || goalAction === w0.l_2.a) {
                    goalAction = DiagnosticNavAction(navController, goalId, 1)
                    composerImpl.updateRememberedValue(goalAction)
                }
                // Unlike GoalArgAction in cases 7 and 19, this goal callback is cast to ea.a_2,
                // not ea.c_2.
                val onGoalAction = goalAction as ea.a_2
                composerImpl.endReplaceGroup()
                DiagnosticScreenKt.DiagnosticScreen(goalId, store, onAction, onGoalAction, composerImpl, 0)
                return r9.z_2.a
            }

            18 -> {
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as w0.m_2
                // scopeArg is not touched in this case. token comes from p6.l_2.f(entry) and is
                // empty when that call or the key yields null.
                val token = p6.l_2.f(entry)?.getString("token") ?: ""
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041079436)
                // goalId is remembered once from AppScreens.defaultGoalId, exactly as in case 13.
                var rememberedGoal = composerImpl.rememberedValue()
                if (rememberedGoal === w0.l_2.a) {
                    rememberedGoal = AppScreens.defaultGoalId
                    composerImpl.updateRememberedValue(rememberedGoal)
                }
                val goalId = (rememberedGoal as Number).toInt()
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-2041077373)
                // TokenRouteEffect is keyed on token only. goalId needs no key because it is
                // remembered once above and keeps that value on later calls.
                val tokenChanged = composerImpl.changed(token)
                var effect = composerImpl.rememberedValue()
                if (tokenChanged || effect === w0.l_2.a) {
                    effect = TokenRouteEffect(token, goalId, null)
                    composerImpl.updateRememberedValue(effect)
                }
                val effectBlock = effect as ea.e_2
                composerImpl.endReplaceGroup()
                // token goes to w0.r_2.f along with the block. A new token both rebuilds the block
                // and changes the value passed with it.
                w0.r_2.f(effectBlock, token, composerImpl)
                val store = AppScreens.calsaLiaStore.value as CalsaLiaStore
                composerImpl.startReplaceGroup(-2041069959)
                val changed = composerImpl.changedInstance(navController)
                var action = composerImpl.rememberedValue()
                if (changed || action === w0.l_2.a) {
                    // NavControllerCommand numbers 0 to 5 are used in cases 18, 19, 20, else, 22
                    // and 23, in that order.
                    action = NavControllerCommand(navController, 0)
                    composerImpl.updateRememberedValue(action)
                }
                val onAction = action as ea.a_2
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-2041067919)
                val changed1 = composerImpl.changedInstance(navController)
                var argAction = composerImpl.rememberedValue()
                if (changed1 || argAction === w0.l_2.a) {
                    argAction = NavControllerArgAction(navController, 19)
                    composerImpl.updateRememberedValue(argAction)
                }
                val onArgAction = argAction as ea.c_2
                composerImpl.endReplaceGroup()
                // This is the same CalsaLiaScreen as in case 14, but it uses the remembered
                // default goalId instead of a route goalId and passes 6 in the last position.
                CalsaLiaScreens.CalsaLiaScreen(goalId, store, onAction, onArgAction, composerImpl, 6)
                return r9.z_2.a
            }

            19 -> {
                val scope = scopeArg as m.l_2
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as w0.m_2
                val arguments: BaseBundle? = b.b_2.c(scope, "\$this\$composable", entry, "entry")
                // goalId falls back to 0. The value in AppScreens.challengeStore must be a
                // ChallengeStore, or the cast throws.
                val goalId = arguments?.getInt("goalId") ?: 0
                val store = AppScreens.challengeStore.value as ChallengeStore
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041053191)
                val changed = composerImpl.changedInstance(navController)
                var action = composerImpl.rememberedValue()
                if (changed || action === w0.l_2.a) {
                    action = NavControllerCommand(navController, 1)
                    composerImpl.updateRememberedValue(action)
                }
                val onAction = action as ea.a_2
                // As in case 7, GoalArgAction captures goalId, so goalId joins navController as a
                // key. Here the number passed is 2 instead of 1.
                val changed1 = ComposerGroupHelper.restartGroupChanged(composerImpl, false, -2041050624, navController) or composerImpl.changed(goalId)
                var goalAction = composerImpl.rememberedValue()
                if (changed1 || goalAction === w0.l_2.a) {
                    goalAction = GoalArgAction(navController, goalId, 2)
                    composerImpl.updateRememberedValue(goalAction)
                }
                val onGoalAction = goalAction as ea.c_2
                composerImpl.endReplaceGroup()
                ChallengeScreens.ChallengeScreen(goalId, store, onAction, onGoalAction, composerImpl, 0)
                return r9.z_2.a
            }

            20 -> {
                val scope = scopeArg as m.l_2
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as w0.m_2
                val arguments: BaseBundle? = b.b_2.c(scope, "\$this\$composable", entry, "entry")
                // goalId stays null when absent or when L0 gives null. No positivity check is
                // applied, unlike cases 0 and 23, so TutorChatScreen receives a nullable Int with
                // no range check.
                val goalId: Int? = arguments?.getString("goalId")?.let { ma.x_2.L0(it) }
                // conceptId is cleared to null under the same a1 test used for concept in case 0.
                var conceptId: String? = p6.l_2.f(entry)?.getString("conceptId")
                if (conceptId == null || ma.q_2.a1(conceptId)) {
                    conceptId = null
                }
                val store = AppScreens.tutorChatStore.value as TutorChatStore
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2041018567)
                val changed = composerImpl.changedInstance(navController)
                var action = composerImpl.rememberedValue()
                if (changed || action === w0.l_2.a) {
                    action = NavControllerCommand(navController, 2)
                    composerImpl.updateRememberedValue(action)
                }
                val onAction = action as ea.a_2
                val changed1 = ComposerGroupHelper.restartGroupChanged(composerImpl, false, -2041015893, navController)
                var argAction = composerImpl.rememberedValue()
                if (changed1 || argAction === w0.l_2.a) {
                    argAction = NavControllerArgAction(navController, 20)
                    composerImpl.updateRememberedValue(argAction)
                }
                val onArgAction = argAction as ea.c_2
                composerImpl.endReplaceGroup()
                // TutorChatScreen receives both nullable route values, the store, and the two
                // navController-keyed callbacks.
                TutorChatUi.TutorChatScreen(goalId, conceptId, store, onAction, onArgAction, composerImpl, 0)
                return r9.z_2.a
            }

            21 -> {
                val composer = composerArg as w0.m_2
                val composerImpl = composer as w0.q_2
                // Sign-up builds two NavControllerAction callbacks, with 26 and 27, in one replace
                // group, using the same restartGroupChanged form as case 3.
                composerImpl.startReplaceGroup(-2042288295)
                val changed = composerImpl.changedInstance(navController)
                var first = composerImpl.rememberedValue()
                if (changed || first === w0.l_2.a) {
                    first = NavControllerAction(navController, 26)
                    composerImpl.updateRememberedValue(first)
                }
                val firstAction = first as ea.a_2
                val changed1 = ComposerGroupHelper.restartGroupChanged(composerImpl, false, -2042286066, navController)
                var second = composerImpl.rememberedValue()
                if (changed1 || second === w0.l_2.a) {
                    second = NavControllerAction(navController, 27)
                    composerImpl.updateRememberedValue(second)
                }
                val secondAction = second as ea.a_2
                composerImpl.endReplaceGroup()
                // SignUpScreen takes the same argument layout as SignInScreen: 0, both callbacks,
                // null, composer.
                AuthScreens.SignUpScreen(0, firstAction, secondAction, null, composerImpl)
                return r9.z_2.a
            }

            22 -> {
                val scope = scopeArg as m.l_2
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as w0.m_2
                b.b_2.u(changedArg as Number, scope, "\$this\$composable", entry, "it")
                // The value in AppScreens.competeStore must be a CompeteStore, or the cast throws.
                // No route values are read in this case.
                val store = AppScreens.competeStore.value as CompeteStore
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2040974151)
                val changed = composerImpl.changedInstance(navController)
                var action = composerImpl.rememberedValue()
                if (changed || action === w0.l_2.a) {
                    action = NavControllerCommand(navController, 4)
                    composerImpl.updateRememberedValue(action)
                }
                val onAction = action as ea.a_2
                composerImpl.endReplaceGroup()
                CompeteScreens.CompeteScreen(store, onAction, composerImpl, 0)
                return r9.z_2.a
            }

            23 -> {
                val scope = scopeArg as m.l_2
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as w0.m_2
                val arguments: BaseBundle? = b.b_2.c(scope, "\$this\$composable", entry, "entry")
                // A missing, unparsable or non-positive goal id falls back to the default goal
                val parsedGoalId: Int? = arguments?.getString("goalId")?.let { ma.x_2.L0(it) }
                // For example, a parsed 0 or -2 becomes defaultGoalId, while 9 is kept.
                val goalId = if (parsedGoalId != null && parsedGoalId > 0) parsedGoalId else AppScreens.defaultGoalId
                // The value in AppScreens.askQuestionStore must be an AskQuestionStore, or the
                // cast throws.
                val store = AppScreens.askQuestionStore.value as AskQuestionStore
                val composerImpl = composer as w0.q_2
                composerImpl.startReplaceGroup(-2040957319)
                val changed = composerImpl.changedInstance(navController)
                var action = composerImpl.rememberedValue()
                if (changed || action === w0.l_2.a) {
                    action = NavControllerCommand(navController, 5)
                    composerImpl.updateRememberedValue(action)
                }
                val onAction = action as ea.a_2
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-2040947256)
                val changed1 = composerImpl.changedInstance(navController)
                var routeHandler = composerImpl.rememberedValue()
                if (changed1 || routeHandler === w0.l_2.a) {
                    // The route handler is a NavControllerRouteHandler built with 2 and is cast to
                    // ea.g_2, the same type RouteScreenBuilder implements. It is keyed only on
                    // navController.
                    routeHandler = NavControllerRouteHandler(navController, 2)
                    composerImpl.updateRememberedValue(routeHandler)
                }
                val onRoute = routeHandler as ea.g_2
                // The suspend action's slot is fetched through q0.b_2.g with a further group key
                // and is checked only against w0.l_2.a, with no key. SuspendAction(1, null, 0)
                // takes no navController, so it is built once and then kept.
                var suspendAction = q0.b_2.g(composerImpl, false, -2040950018)
                if (suspendAction === w0.l_2.a) {
                    suspendAction = SuspendAction(1, null, 0)
                    composerImpl.updateRememberedValue(suspendAction)
                }
                val onSuspendAction = suspendAction as ea.c_2
                composerImpl.endReplaceGroup()
                // AskQuestionScreen receives the adjusted goalId, so it never sees a non-positive
                // parsed value.
                AskQuestionComponents.AskQuestionScreen(goalId, store, onAction, onRoute, onSuspendAction, composerImpl, 0)
                return r9.z_2.a
            }

            else -> {
                val scope = scopeArg as m.l_2
                val entry = entryArg as NavBackStackEntry
                val composer = composerArg as w0.m_2
                b.b_2.u(changedArg as Number, scope, "\$this\$composable", entry, "it")
                val composerImpl = composer as w0.q_2
                // The else case serves every index not listed above. It builds one
                // NavControllerCommand with 3, keyed on navController.
                composerImpl.startReplaceGroup(-2042273639)
                val changed = composerImpl.changedInstance(navController)
                var action = composerImpl.rememberedValue()
                if (changed || action === w0.l_2.a) {
                    action = NavControllerCommand(navController, 3)
                    composerImpl.updateRememberedValue(action)
                }
                val onAction = action as ea.a_2
                composerImpl.endReplaceGroup()
                // LandingScreen gets 0, the callback, null, and the composer.
                AuthScreens.LandingScreen(0, onAction, null, composerImpl)
                return r9.z_2.a
            }
        }
    }
}
