/*
 * A single instance does one of several jobs, chosen by the constructor's index. Index 0 receives
 * a NavGraphBuilder and registers every destination. Every other index receives a payload (an Int
 * goal id, a String id, a CombinedHistoryItem or a TutorAction), builds a route string from it and
 * passes that string to navController.navigate. The strings built in those branches have to fit
 * the patterns registered in branch 0, because NavController resolves each string against that
 * graph. Several branches also read NavigationState.currentGoalId.
 */
package app.navigation.routes

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.beltedex.shared.model.TutorAction
import com.beltedex.shared.repository.CombinedHistoryItem
import app.serial.RouteArgumentSetup

/**
 * Navigation graph and navigation callbacks; [index] selects which one this instance performs.
 */
class NavRouteHandler(
    val navController: NavController,
    val index: Int
) : ea.c_2 {

    /**
     * The type of value depends on index, and each branch casts it with as, so a payload of any
     * other type throws at the cast. The result is always Unit, which means callers use this only
     * for its side effects.
     */
    override fun invoke(value: Any?): Any {
        when (index) {
            0 -> {
                // Registers every destination of the NavHost
                val graph = value as NavGraphBuilder
                // Each composable call pairs a route pattern with a content object built from the
                // controller and a number; within MainRouteContent, and again within
                // ExtraRouteContent, no number is used twice. The graph is only complete after the
                // whole branch has run.
                graph.composable("login", content = MainRouteContent(navController, 7))
                graph.composable("component_showcase", content = MainRouteContent(navController, 11))
                // Segments in braces before the question mark are path arguments and must be
                // present for a route to match; those after it are query arguments, which a
                // navigate call may leave out or leave empty.
                graph.composable(
                    "brain_map/{studentId}",
                    listOf(navArgument("studentId", RouteArgumentSetup(24))),
                    content = MainRouteContent(navController, 24)
                )
                graph.composable("tutor_voice", content = ExtraRouteContent(navController, 3))
                graph.composable("settings_hub", content = ExtraRouteContent(navController, 9))
                graph.composable("settings", content = ExtraRouteContent(navController, 15))
                graph.composable("settings_security", content = ExtraRouteContent(navController, 21))
                graph.composable("settings_notifications", content = ExtraRouteContent(navController, 24))
                graph.composable("settings_privacy", content = MainRouteContent(navController, 0))
                graph.composable("subscription_home", content = MainRouteContent(navController, 1))
                graph.composable(
                    "prediction_dashboard/{goalId}/{examId}/{targetScore}",
                    listOf(
                        navArgument("goalId", NavArgumentSetup(5)),
                        navArgument("examId", NavArgumentSetup(16)),
                        navArgument("targetScore", NavArgumentSetup(24))
                    ),
                    content = MainRouteContent(navController, 2)
                )
                graph.composable("dashboard", content = MainRouteContent(navController, 3))
                graph.composable("today", content = MainRouteContent(navController, 4))
                graph.composable("review", content = MainRouteContent(navController, 5))
                graph.composable("review_srs", content = MainRouteContent(navController, 6))
                graph.composable("mistake_journal", content = MainRouteContent(navController, 8))
                graph.composable(
                    "session_review/{sessionId}",
                    listOf(navArgument("sessionId", NavArgumentSetup(25))),
                    content = MainRouteContent(navController, 9)
                )
                graph.composable(
                    "session_replay/{sessionId}",
                    listOf(navArgument("sessionId", NavArgumentSetup(26))),
                    content = MainRouteContent(navController, 10)
                )
                // The goalId and conceptId path segments are required; conceptName, subject and
                // conceptUuid are query arguments, and none of the navigation branches below
                // builds this route.
                graph.composable(
                    "session/{goalId}/{conceptId}?conceptName={conceptName}&subject={subject}&conceptUuid={conceptUuid}",
                    listOf(
                        navArgument("goalId", NavArgumentSetup(27)),
                        navArgument("conceptId", NavArgumentSetup(28)),
                        navArgument("conceptName", NavArgumentSetup(29)),
                        navArgument("subject", NavBuilderSetup(0)),
                        navArgument("conceptUuid", RouteArgumentSetup(25))
                    ),
                    content = MainRouteContent(navController, 12)
                )
                graph.composable("goals", content = MainRouteContent(navController, 13))
                graph.composable("practice", content = MainRouteContent(navController, 14))
                graph.composable("progress", content = MainRouteContent(navController, 15))
                graph.composable("library", content = MainRouteContent(navController, 16))
                graph.composable("doubts", content = MainRouteContent(navController, 17))
                graph.composable("discussions", content = MainRouteContent(navController, 18))
                // Branches 1, 2 and 12 build this route with mode=teach; for example, goal 7 gives
                // "concept_select/7?mode=teach".
                graph.composable(
                    "concept_select/{goalId}?mode={mode}",
                    listOf(
                        navArgument("goalId", RouteArgumentSetup(26)),
                        navArgument("mode", RouteArgumentSetup(27))
                    ),
                    content = MainRouteContent(navController, 19)
                )
                graph.composable("profile", content = MainRouteContent(navController, 20))
                graph.composable("history", content = MainRouteContent(navController, 21))
                // Branches 9, 11, 17 to 19 and the default branch fill nodeId and examId with 0
                // and leave conceptName empty; for example, concept "c42" gives
                // "mastery_practice/c42/0/0?conceptName=".
                graph.composable(
                    "mastery_practice/{conceptId}/{nodeId}/{examId}?conceptName={conceptName}",
                    listOf(
                        navArgument("conceptId", RouteArgumentSetup(28)),
                        navArgument("nodeId", RouteArgumentSetup(29)),
                        navArgument("examId", NavArgumentSetup(0)),
                        navArgument("conceptName", NavArgumentSetup(1))
                    ),
                    content = MainRouteContent(navController, 22)
                )
                graph.composable(
                    "practice_dashboard/{goalId}?goalName={goalName}",
                    listOf(
                        navArgument("goalId", NavArgumentSetup(2)),
                        navArgument("goalName", NavArgumentSetup(3))
                    ),
                    content = MainRouteContent(navController, 23)
                )
                graph.composable("onboarding", content = MainRouteContent(navController, 25))
                graph.composable("notifications", content = MainRouteContent(navController, 26))
                graph.composable("assignments", content = MainRouteContent(navController, 27))
                graph.composable("classroom", content = MainRouteContent(navController, 28))
                graph.composable("plan", content = MainRouteContent(navController, 29))
                // Branches 4, 7, 8, 11 and 12 build this route with an empty goalId, as in
                // "tutor?concept=c1&goalId=".
                graph.composable(
                    "tutor?concept={concept}&goalId={goalId}",
                    listOf(
                        navArgument("concept", NavArgumentSetup(4)),
                        navArgument("goalId", NavArgumentSetup(6))
                    ),
                    content = ExtraRouteContent(navController, 0)
                )
                graph.composable("plan_editor", content = ExtraRouteContent(navController, 1))
                graph.composable("plan_schedule", content = ExtraRouteContent(navController, 2))
                graph.composable(
                    "verify_email?email={email}",
                    listOf(navArgument("email", NavArgumentSetup(7))),
                    content = ExtraRouteContent(navController, 4)
                )
                graph.composable(
                    "reset_password?token={token}",
                    listOf(navArgument("token", NavArgumentSetup(8))),
                    content = ExtraRouteContent(navController, 5)
                )
                graph.composable("learning_plan", content = ExtraRouteContent(navController, 6))
                graph.composable(
                    "smart_recs/{goalId}/{examId}",
                    listOf(
                        navArgument("goalId", NavArgumentSetup(9)),
                        navArgument("examId", NavArgumentSetup(10))
                    ),
                    content = ExtraRouteContent(navController, 7)
                )
                graph.composable(
                    "mock_exam_config/{goalId}",
                    listOf(navArgument("goalId", NavArgumentSetup(11))),
                    content = ExtraRouteContent(navController, 8)
                )
                graph.composable(
                    "quiz_config/{goalId}",
                    listOf(navArgument("goalId", NavArgumentSetup(12))),
                    content = ExtraRouteContent(navController, 10)
                )
                graph.composable(
                    "assessment_taking/{assessmentId}",
                    listOf(navArgument("assessmentId", NavArgumentSetup(13))),
                    content = ExtraRouteContent(navController, 11)
                )
                graph.composable(
                    "assessment_results/{assessmentId}",
                    listOf(navArgument("assessmentId", NavArgumentSetup(14))),
                    content = ExtraRouteContent(navController, 12)
                )
                graph.composable("student_model_inspector", content = ExtraRouteContent(navController, 13))
                graph.composable(
                    "rank_flip/{goalId}",
                    listOf(navArgument("goalId", NavArgumentSetup(15))),
                    content = ExtraRouteContent(navController, 14)
                )
                graph.composable(
                    "score_predictor/{goalId}",
                    listOf(navArgument("goalId", NavArgumentSetup(17))),
                    content = ExtraRouteContent(navController, 16)
                )
                graph.composable(
                    "diagnostic/{goalId}",
                    listOf(navArgument("goalId", NavArgumentSetup(18))),
                    content = ExtraRouteContent(navController, 17)
                )
                graph.composable(
                    "rank_flip_challenge/{token}",
                    listOf(navArgument("token", NavArgumentSetup(19))),
                    content = ExtraRouteContent(navController, 18)
                )
                graph.composable(
                    "challenges/{goalId}",
                    listOf(navArgument("goalId", NavArgumentSetup(20))),
                    content = ExtraRouteContent(navController, 19)
                )
                graph.composable(
                    "ask_tutor?goalId={goalId}&conceptId={conceptId}",
                    listOf(
                        navArgument("goalId", NavArgumentSetup(21)),
                        navArgument("conceptId", NavArgumentSetup(22))
                    ),
                    content = ExtraRouteContent(navController, 20)
                )
                graph.composable("compete", content = ExtraRouteContent(navController, 22))
                graph.composable(
                    "ask_question?goalId={goalId}",
                    listOf(navArgument("goalId", NavArgumentSetup(23))),
                    content = ExtraRouteContent(navController, 23)
                )
            }
            // The payload is a goal id; for example, 7 navigates to "concept_select/7?mode=teach".
            1 -> navController.navigate("concept_select/${value as Int}?mode=teach")
            2 -> navController.navigate("concept_select/${value as Int}?mode=teach")
            3 -> {
                val sid = value as String
                // A blank id is skipped rather than left as an empty path segment, so nothing
                // happens for "" or "  ".
                if (!sid.isBlank()) navController.navigate("session_review/$sid")
            }
            4 -> {
                val conceptId = value as String
                // The concept id goes into the query with no blank check; for example, "c1" gives
                // "tutor?concept=c1&goalId=".
                navController.navigate("tutor?concept=$conceptId&goalId=")
            }
            // Goal id 3 gives "diagnostic/3".
            5 -> navController.navigate("diagnostic/${value as Int}")
            6 -> navController.navigate("review")
            7 -> {
                val slot = value as CombinedHistoryItem
                // The item's type string picks the destination. A type other than these three is a
                // no-op, because the when has no else branch.
                when (slot.type) {
                    "teaching" -> {
                        // For teaching sessions, navigate to session review
                        if (!slot.id.isBlank()) {
                            // A teaching item prefers its session id and falls back to its concept
                            // id only when the id is blank; if both are blank, nothing happens.
                            navController.navigate("session_review/${slot.id}")
                        } else if (!slot.conceptId.isNullOrBlank()) {
                            navController.navigate("tutor?concept=${slot.conceptId}&goalId=")
                        }
                    }
                    "practice" -> {
                        // For practice sessions, navigate to mastery practice with the concept
                        if (!slot.conceptId.isNullOrBlank()) {
                            // A practice item uses only conceptId; the item's own id is ignored
                            // here.
                            navController.navigate("mastery_practice/${slot.conceptId}/0/0?conceptName=")
                        }
                    }
                    "assessment" -> {
                        // For assessments, navigate to assessment results
                        if (!slot.id.isBlank()) {
                            // An assessment item uses only its id; a blank id is skipped.
                            navController.navigate("assessment_results/${slot.id}")
                        }
                    }
                }
            }
            8 -> {
                val conceptId = value as String
                // A blank concept id does nothing, unlike index 4, which navigates whatever it
                // receives.
                if (!conceptId.isBlank()) navController.navigate("tutor?concept=$conceptId&goalId=")
            }
            9 -> {
                val conceptId = value as String
                // A blank concept id does nothing; otherwise, for example, "c9" opens
                // "mastery_practice/c9/0/0?conceptName=".
                if (!conceptId.isBlank()) navController.navigate("mastery_practice/$conceptId/0/0?conceptName=")
            }
            10 -> {
                // The route is built by TutorRoutes.askTutorRoute with 1 as its first argument,
                // not assembled here.
                val conceptId = value as String
                // A blank id is passed to TutorRoutes as null rather than as an empty string.
                navController.navigate(TutorRoutes.askTutorRoute(1, if (conceptId.isBlank()) null else conceptId))
            }
            11 -> {
                val action = value as TutorAction
                // Only these four action types navigate; any other type is a no-op.
                when (action.type) {
                    "REMEDIATE_PREREQUISITE" -> {
                        // The prerequisite wins over the action's own concept. Because ?: only
                        // skips null, an empty prerequisiteId does not fall back to conceptId; the
                        // blank check then stops navigation.
                        val concept = action.prerequisiteId ?: action.conceptId
                        if (concept != null && !concept.isBlank()) {
                            navController.navigate("tutor?concept=$concept&goalId=")
                        }
                    }
                    "RUN_DIAGNOSTIC" -> navController.navigate("diagnostic/${NavigationState.currentGoalId}")
                    "START_RANK_FLIP" -> navController.navigate("rank_flip/${NavigationState.currentGoalId}")
                    "MOVE_ON" -> {
                        // MOVE_ON looks only at nextConceptId; a null or blank value does nothing.
                        val next = action.nextConceptId
                        if (next != null && !next.isBlank()) {
                            navController.navigate("mastery_practice/$next/0/0?conceptName=")
                        }
                    }
                }
            }
            12 -> {
                val conceptId = value as String
                // There are three fallbacks in order. A non-blank concept opens the tutor; a blank
                // one with currentGoalId 5 opens "concept_select/5?mode=teach"; a blank one with
                // currentGoalId 0 or below opens "today".
                if (!conceptId.isBlank()) {
                    navController.navigate("tutor?concept=$conceptId&goalId=")
                } else if (NavigationState.currentGoalId > 0) {
                    navController.navigate("concept_select/${NavigationState.currentGoalId}?mode=teach")
                } else {
                    navController.navigate("today")
                }
            }
            // Goal id 4 gives "score_predictor/4".
            13 -> navController.navigate("score_predictor/${value as Int}")
            // Indexes 14 and 15 both open assessment taking for the given String id, with no blank
            // check.
            14 -> navController.navigate("assessment_taking/${value as String}")
            15 -> navController.navigate("assessment_taking/${value as String}")
            // This is the only branch that passes a second argument to navigate, giving
            // NavBuilderSetup(21) as the options for this navigation.
            16 -> navController.navigate("assessment_results/${value as String}", NavBuilderSetup(21))
            // Indexes 17 to 19 open mastery practice for the given concept id with no blank check,
            // filling node and exam with 0.
            17 -> navController.navigate("mastery_practice/${value as String}/0/0?conceptName=")
            18 -> navController.navigate("mastery_practice/${value as String}/0/0?conceptName=")
            19 -> navController.navigate("mastery_practice/${value as String}/0/0?conceptName=")
            else -> {
                // Any index outside 0 to 19, including negative ones, lands here and expects a
                // TutorAction.
                val action = value as TutorAction
                when (action.type) {
                    "REMEDIATE_PREREQUISITE", "EXPLAIN", "DRILL", "MOVE_ON" -> {
                        // The order here is the reverse of index 11: the action's conceptId is
                        // tried first, then prerequisiteId, then nextConceptId. An empty string
                        // stops the chain just as a real id would, and the blank check then blocks
                        // navigation. All four types go to mastery practice, whereas index 11
                        // sends remediation to the tutor.
                        val target = action.conceptId ?: action.prerequisiteId ?: action.nextConceptId
                        if (target != null && !target.isBlank()) {
                            navController.navigate("mastery_practice/$target/0/0?conceptName=")
                        }
                    }
                    "RUN_DIAGNOSTIC" -> navController.navigate("diagnostic/${NavigationState.currentGoalId}")
                    "START_RANK_FLIP" -> navController.navigate("rank_flip/${NavigationState.currentGoalId}")
                }
            }
        }
        // invoke is declared to return Any, so every branch ends by returning the Unit object.
        return Unit
    }
}
