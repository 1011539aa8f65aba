package app.navigation.routes

import device.Phone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * The study plan of AppNavigation against the backend stand-in: a learner of a batch gets the exam's
 * ranked concepts with their subject and mastery, and each opens the practice of its topics by
 * subject, where a topic starts a session, on the plan's goal; a goal added on the study goals screen
 * is kept by the server with its subject and weekly minutes, and listed.
 */
@RunWith(RobolectricTestRunner::class)
class StudyScreensTest : BackendTestBase(newProcessEachTest = true) {
    private fun signIn(email: String): Phone {
        runBlocking { AppScreens.createSessionRepository().registerWithCode("Asha Rao", email, "secret-pass-1", "SUNRISE-JEE27") }
        return signInOnPhone(email)
    }

    @Test
    fun theStudyPlanListsTheExamsConceptsAndOpensTheirPractice() {
        val phone = signIn("plan@example.org")
        phone.tap("Your progress")
        phone.scroll("Physics")
        phone.tap("Physics")
        phone.scroll("Mechanics")
        phone.tap("Mechanics")
        phone.waitFor("Newton's second law")
        phone.waitFor("not started")
        // Refresh (CoroutineLaunchAction kind 1) loads the tree again beside the brain map, whose failed load keeps the tree.
        phone.tap("Refresh")
        phone.waitFor("Newton's second law")
        phone.settle()
        assertFalse(phone.texts().toString(), phone.texts().any { it == "Not Found" || it.startsWith("Could not load") })
        phone.tap("Plan")
        phone.waitFor("Study plan")
        phone.waitFor("Derivative of a power")
        phone.waitFor("Mathematics · not started")
        phone.tap("Practice")
        phone.waitFor("Show completed")
        phone.tap("Chemistry")
        phone.waitFor("Chemical bonding")
        phone.tap("Physics")
        phone.waitFor("Mechanics")
        assertFalse("Chemical bonding" in phone.texts())
        // A topic picked and started starts a session on its weakest concept; unpaid, the live lesson keeps its error.
        phone.tap("Mechanics")
        phone.tap("Start")
        phone.waitFor("Next up: Newton's second law")
        phone.tap("Start")
        phone.waitFor("We couldn't start your lesson")
        phone.waitFor("Voice lessons need an active subscription") // the server's close after the error, handled
        assertTrue(phone.texts().toString(), "We couldn't start your lesson" in phone.texts())
        phone.close()
    }

    @Test
    fun aGoalAddedOnTheStudyGoalsScreenIsListed() {
        val phone = signIn("goals@example.org")
        phone.tap("Your progress")
        phone.tap("Settings")
        phone.tap("Account")
        phone.scroll("Study goals")
        phone.tap("Study goals")
        phone.waitFor("JEE Main preparation")
        phone.type("Goal", "NEET UG")
        phone.type("Subject", "Biology")
        phone.type("Minutes per week", "90")
        phone.tap("Add goal")
        phone.scroll("NEET UG preparation")
        phone.scroll("Subject: Biology")
        // Home's week counts toward the latest goal's minutes.
        repeat(4) { phone.back() }
        phone.waitFor("This week: 0 of 90 min")
        phone.close()
    }

    /** With a second goal, the plan's subject opens the practice of the plan's goal, the first. */
    @Test
    fun thePlansSubjectOpensThePracticeOfThePlansGoal() {
        runBlocking {
            val repo = AppScreens.createSessionRepository()
            signInNewLearner(repo, "twogoals@example.org")
            repo.addStudyGoal("NEET UG", "", 0)
        }
        newProcess()
        val phone = signInOnPhone("twogoals@example.org")
        phone.tap("Your progress")
        phone.scroll("Plan")
        phone.tap("Plan")
        phone.waitFor("Derivative of a power")
        phone.tap("Physics")
        phone.waitFor("Show completed")
        phone.waitFor("Mathematics")
        assertFalse(phone.texts().toString(), "Biology" in phone.texts())
        phone.close()
    }

    /** Home's Today's plan: a lesson item creates its session on the current goal (PracticeLauncher) and opens its lesson. */
    @Test
    fun aLessonOfTodaysPlanOpensItsLessonOnTheGoal() {
        val phone = newLearnerOnPhone("todayplan@example.org")
        phone.waitFor("Today's plan")
        phone.tap("Derivative of a power")
        phone.waitFor("Next up: Derivative of a power")
        val user = server.store.userByEmail("todayplan@example.org")!!
        val sessions = server.store.objects.values.filter { it["kind"] == "coach" && it["user_id"] == user.id }
        assertTrue(sessions.toString(), sessions.single()["goal_id"] == user.goals.single().id)
        phone.close()
    }
}
