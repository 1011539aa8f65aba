package app.navigation.routes

import device.Phone
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * The study plan of AppNavigation against the backend stand-in: a learner of a batch gets the exam's
 * ranked concepts with their subject and mastery, and each opens the practice of its topics; a goal
 * added on the study goals screen is kept by the server and listed.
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
        phone.waitFor("Newton's second law · not started")
        phone.tap("Plan")
        phone.waitFor("Study plan")
        phone.waitFor("Derivative of a power")
        phone.waitFor("Mathematics · not_started")
        phone.tap("Practice")
        phone.waitFor("Quick start")
        phone.waitFor("phy-newton2")
        phone.close()
    }

    @Test
    fun aGoalAddedOnTheStudyGoalsScreenIsListed() {
        val phone = signIn("goals@example.org")
        phone.tap("Your progress")
        phone.tap("Settings")
        phone.scroll("Study goals")
        phone.tap("Study goals")
        phone.waitFor("JEE Main preparation")
        phone.type("Goal", "NEET UG")
        phone.tap("Add goal")
        phone.scroll("NEET UG preparation")
        phone.close()
    }
}
