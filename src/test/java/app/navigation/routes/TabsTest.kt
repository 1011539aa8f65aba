package app.navigation.routes

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * Graph B's tab bar on Home, against the backend stand-in: each tab opens its own body (Library
 * the history and review, Practice the goal's practice places and recommendations, Classes the
 * classroom, whose doubts take a new doubt and list it, Plan the plan's places), and Home comes
 * back to the today screen.
 */
@RunWith(RobolectricTestRunner::class)
class TabsTest : BackendTestBase(newProcessEachTest = true) {
    @Test
    fun eachTabOpensItsOwnBody() {
        val phone = newLearnerOnPhone("tabs@example.org")
        phone.tap("Library")
        phone.waitFor("Open SRS due cards")
        phone.waitFor("Recent activity")
        phone.tap("Practice")
        phone.waitFor("Practice dashboard")
        phone.waitFor("Newton's second law")
        phone.tap("Classes")
        phone.tap("Doubts")
        phone.waitFor("Ask a Doubt")
        phone.type("Subject", "Physics")
        phone.type("What's your question?", "Why does a loaded cart speed up more slowly?")
        phone.tap("Ask a Doubt")
        phone.waitFor("Why does a loaded cart speed up more slowly?")
        phone.back()
        phone.tap("Plan")
        phone.waitFor("Schedule")
        phone.tap("Home")
        phone.waitFor("Your progress")
        phone.close()
    }

    /** The Practice tab's dashboard link carries the goal's name, its title. */
    @Test
    fun thePracticeDashboardShowsTheGoalsName() {
        val phone = newLearnerOnPhone("practice-dashboard@example.org")
        phone.tap("Practice")
        phone.waitFor("Learn Newton's second law")
        phone.tap("Practice dashboard")
        phone.waitFor("JEE Main")
        phone.close()
    }

    /**
     * The Practice tab's Diagnostic (GoalNavigation kind 0) starts the placement on the progress tree's goal, and
     * its Practise a concept (kind 1) opens the goal's concepts in practice mode, its assignments.
     */
    @Test
    fun thePracticeTabOpensTheGoalsDiagnosticAndConcepts() {
        val phone = newLearnerOnPhone("practice-goal@example.org")
        phone.tap("Practice")
        phone.tap("Diagnostic")
        phone.waitFor("Question 1 of ~5")
        phone.back()
        phone.tap("Practise a concept")
        phone.waitFor("Assignments")
        phone.waitFor("Mechanics")
        phone.close()
    }

    /** learning_plan draws nothing itself: its effect opens the plan's week in its place. */
    @Test
    fun theLearningPlanOpensThePlansWeek() {
        val phone = newLearnerOnPhone("learning-plan@example.org")
        phone.tap("Settings")
        phone.tap("Account")
        phone.tap("Learning plan")
        phone.waitFor("Replan")
        phone.close()
    }
}
