package app.home

import android.app.Application
import app.repo.BelteDexRepo
import com.beltedex.shared.util.TokenRegistry
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendTestBase

/**
 * Today's streak card and the recommendations list after a learner's practice: the card counts the
 * days and minutes that the answers made (the server's streak), and a recommendation opens its practice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeScreensTest : BackendTestBase(newProcessEachTest = true) {
    private val repo = BelteDexRepo { TokenRegistry.getAccessToken() }

    @Test
    fun theStreakCardShowsTheDaysAndMinutesOfTheLearnersAnswers() {
        learnerWhoPractised(repo, "streak@example.org")
        val phone = signInOnPhone("streak@example.org")
        phone.waitFor("1-day streak")
        phone.waitFor("Longest: 1 days · Today: 6 min")
        phone.waitFor("This week: 6 of 120 min")
        phone.close()
    }

    @Test
    fun aPractisedConceptsRecommendationOpensItsPractice() {
        learnerWhoPractised(repo, "recs@example.org")
        val phone = signInOnPhone("recs@example.org")
        phone.tap("Recommendations")
        phone.waitFor("Practise Newton's second law")
        phone.tap("Open")
        phone.waitFor("0/2")
        assertTrue(phone.texts().toString(), "Newton's second law" in phone.texts())
        phone.waitFor("Submit")
        phone.close()
    }

    /** Home shows the goal's daily brief, readiness, recommendations and plan, and loads them again after answers. */
    @Test
    fun homeShowsTheBriefReadinessRecommendationsAndPlanAndTheyFollowTheAnswers() {
        learnerWhoPractised(repo, "home@example.org")
        val phone = signInOnPhone("home@example.org")
        phone.waitFor("Hello Asha Rao. Today, let's work on")
        phone.waitFor("Your study plan")
        phone.waitFor("Readiness")
        fun readiness() = phone.texts().let { it[it.indexOf("Readiness") - 1] }
        val before = readiness()
        phone.tap("Practise Newton's second law")
        phone.waitFor("0/2")
        phone.tap(if ("doubles" in phone.texts()) "doubles" else "5 m/s²")
        phone.tap("Submit")
        phone.waitFor("Continue") // graded: the answer is in at the server
        phone.back()
        phone.waitFor("Readiness")
        assertNotEquals(before, readiness())
        phone.close()
    }

    /** With no concept assessed yet, Home's start card asks for the diagnostic and opens it. */
    @Test
    fun aNewLearnersStartCardOpensTheGoalsDiagnostic() {
        val phone = newLearnerOnPhone("start@example.org")
        phone.waitFor("Take a quick diagnostic")
        phone.waitFor("Today's plan")
        phone.tap("Take a quick diagnostic")
        phone.waitFor("Question 1 of ~5")
        phone.close()
    }
}
