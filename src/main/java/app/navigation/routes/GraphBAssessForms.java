/*
 * Static forwarders, reached from the GraphBAssessCalls extensions, call the assessment
 * composables of app.assessment.ui with their parameters in declared order. Every method passes 0
 * as the changed flags, so each screen treats the change state of its arguments as unknown and
 * checks them itself.
 */
package app.navigation.routes;

import androidx.compose.runtime.Composer;
import app.assessment.ui.AssessmentScreen;
import app.assessment.ui.AssessmentScreens;
import app.repo.BelteDexRepo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The assessment screens (app.assessment.ui) in their compiled form, for graph B's
 * explicit-composer route builder.
 */
final class GraphBAssessForms {
    /**
     * The class has no instances and only groups static methods.
     */
    private GraphBAssessForms() {
    }

    static void start(Function0 onBack, Composer composer) {
        // StartScreen and SessionScreen are members of the AssessmentScreen object, so they are
        // reached through its INSTANCE; the AssessmentScreens calls below are static.
        AssessmentScreen.INSTANCE.StartScreen(onBack, composer, 0);
    }

    static void session(String assessmentId, Function0 onBack, Function1 onSubmitted, BelteDexRepo repo, Composer composer) {
        AssessmentScreen.INSTANCE.SessionScreen(assessmentId, onBack, onSubmitted, repo, composer, 0);
    }

    static void hub(Function0 onBack, BelteDexRepo repo, Composer composer) {
        AssessmentScreens.HubScreen(onBack, repo, composer, 0);
    }

    static void goal(int goalId, Function0 onBack, Function1 onStarted, BelteDexRepo repo, Composer composer) {
        AssessmentScreens.GoalScreen(goalId, onBack, onStarted, repo, composer, 0);
    }

    static void progress(int goalId, Function0 onBack, Function1 onStarted, BelteDexRepo repo, Composer composer) {
        AssessmentScreens.ProgressScreen(goalId, onBack, onStarted, repo, composer, 0);
    }

    static void practice(int goalId, Function0 onBack, Function1 onPracticeConcept, BelteDexRepo repo, Composer composer) {
        AssessmentScreens.PracticeScreen(goalId, onBack, onPracticeConcept, repo, composer, 0);
    }

    static void result(String assessmentId, Function0 onBack, BelteDexRepo repo, Function0 onOpenDashboard, Composer composer) {
        AssessmentScreens.ResultScreen(assessmentId, onBack, repo, onOpenDashboard, composer, 0);
    }

    static void readiness(int goalId, String goalName, Function0 onBack, kotlin.jvm.functions.Function4 onPractice, BelteDexRepo repo, Composer composer) {
        AssessmentScreens.ReadinessScreen(goalId, goalName, onBack, onPractice, repo, composer, 0);
    }
    static void prediction(int goalId, int examId, float targetScore, kotlin.jvm.functions.Function2 onPractice, Function1 onLearn, Function0 onBack, Composer composer) {
        // The modifier slot gets Modifier.Companion, the empty modifier. The final 0 leaves no
        // parameter to its default, so every argument is taken as given.
        AssessmentScreens.ReadinessScreenPrediction(goalId, examId, targetScore, onPractice, onLearn, onBack, androidx.compose.ui.Modifier.Companion, composer, 0, 0);
    }

    static void masteryPractice(String conceptId, String conceptName, int nodeId, int examId, Function0 onBack, BelteDexRepo repo, Function1 onTutorAction, Function0 onUpgrade, Composer composer) {
        // The String concept id in first place picks the mastery-practice overload of
        // PracticeScreen rather than the goal-level one above.
        AssessmentScreens.PracticeScreen(conceptId, conceptName, nodeId, examId, onBack, repo, onTutorAction, onUpgrade, composer, 0);
    }
}
