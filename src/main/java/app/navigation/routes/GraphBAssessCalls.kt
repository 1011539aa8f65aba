/*
 * Extension functions on the assessment screen holders take their arguments in the order graph B's
 * route builder supplies them, together with an explicit Composer and changed flags. Each one
 * forwards the call to the matching static method of GraphBAssessForms. Every screen except the
 * mistake journal drops changed at this layer, and GraphBForms replaces the journal's value with 0
 * as well. Two PracticeScreen overloads sit side by side. An Int goal id as the first parameter
 * selects the goal's practice list, and a String concept id selects mastery practice.
 */
package app.navigation.routes

import androidx.compose.runtime.Composer
import app.assessment.ui.AssessmentScreen
import app.assessment.ui.AssessmentScreens
import app.assessment.ui.UiHelpers
import androidx.compose.ui.Modifier
import app.repo.BelteDexRepo

// The assessment screens in the form that graph B's route builder calls them with an explicit
// composer (the leading or trailing flags are the compiled call's), handed on through GraphBAssessForms.

fun AssessmentScreen.StartScreen(onBack: () -> Any?, composer: Composer, changed: Int) = GraphBAssessForms.start(onBack, composer)

/**
 * onSubmitted takes one argument and is handed on unchanged, and the assessment id stays a String
 * all the way to the screen.
 */
fun AssessmentScreen.SessionScreen(assessmentId: String, onBack: () -> Any?, onSubmitted: (Any?) -> Any?, repo: BelteDexRepo, composer: Composer, changed: Int) =
    GraphBAssessForms.session(assessmentId, onBack, onSubmitted, repo, composer)

/**
 * changed comes first here because the route builder passes it first, but it is not forwarded;
 * only onBack and repo reach the hub.
 */
fun AssessmentScreens.HubScreen(changed: Int, onBack: () -> Any?, repo: BelteDexRepo, composer: Composer) = GraphBAssessForms.hub(onBack, repo, composer)

fun AssessmentScreens.GoalScreen(goalId: Int, changed: Int, onBack: () -> Any?, onStarted: (Any?) -> Any?, repo: BelteDexRepo, composer: Composer) =
    GraphBAssessForms.goal(goalId, onBack, onStarted, repo, composer)

fun AssessmentScreens.ProgressScreen(goalId: Int, changed: Int, onBack: () -> Any?, onStarted: (Any?) -> Any?, repo: BelteDexRepo, composer: Composer) =
    GraphBAssessForms.progress(goalId, onBack, onStarted, repo, composer)

fun AssessmentScreens.PracticeScreen(goalId: Int, changed: Int, onBack: () -> Any?, onPracticeConcept: (Any?) -> Any?, repo: BelteDexRepo, composer: Composer) =
    GraphBAssessForms.practice(goalId, onBack, onPracticeConcept, repo, composer)

/** The results' back action is the route builder's ScreenRoutes, whose navigator opens the dashboard route. */
fun AssessmentScreens.ResultScreen(assessmentId: String, onBack: () -> Any?, repo: BelteDexRepo, composer: Composer, changed: Int) =
    GraphBAssessForms.result(assessmentId, onBack, repo, { (onBack as ScreenRoutes).navigator.navigate("dashboard", popUpToToday) }, composer)

/** Route mistake_journal's screen, by the name that the route builder gives it. */
fun UiHelpers.ViewModelScreen(onBack: () -> Unit, onConcept: (Any?) -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
    GraphBForms.mistakeJournal(onBack, onConcept, composer, changed)

fun AssessmentScreens.ReadinessScreen(goalId: Int, goalName: String, onBack: () -> Unit, onPractice: (Any?, Any?, Any?, Any?) -> Unit, repo: BelteDexRepo, composer: Composer, changed: Int) =
    GraphBAssessForms.readiness(goalId, goalName, onBack, onPractice, repo, composer)

/**
 * Neither modifier nor changed is forwarded; GraphBAssessForms supplies Modifier.Companion and its
 * own flags in their place.
 */
fun AssessmentScreens.ReadinessScreenPrediction(goalId: Int, examId: Int, targetScore: Float, onPractice: (Any?, Any?) -> Unit, onLearn: (Any?) -> Unit, onBack: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
    GraphBAssessForms.prediction(goalId, examId, targetScore, onPractice, onLearn, onBack, composer)

/**
 * This overload is chosen by its String concept id. Beside onTutorAction it carries onUpgrade, a
 * zero-argument action, and both are forwarded untouched.
 */
fun AssessmentScreens.PracticeScreen(conceptId: String, conceptName: String, nodeId: Int, examId: Int, onBack: () -> Unit, repo: BelteDexRepo, onTutorAction: (Any?) -> Unit, onUpgrade: () -> Unit, composer: Composer, changed: Int) =
    GraphBAssessForms.masteryPractice(conceptId, conceptName, nodeId, examId, onBack, repo, onTutorAction, onUpgrade, composer)
