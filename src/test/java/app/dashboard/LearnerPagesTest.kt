package app.dashboard

import android.app.Application
import app.repo.BelteDexRepo
import com.beltedex.shared.util.TokenRegistry
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendTestBase

/**
 * The learner's pages from the settings: the profile (StudyStreakScreenContent over DashboardStore), whose figures
 * follow the learner's answers and whose "Edit profile" renames the learner; and the student model inspector
 * (StudentModelScreenContent), whose concepts follow the answers too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LearnerPagesTest : BackendTestBase(newProcessEachTest = true) {
    private val repo = BelteDexRepo { TokenRegistry.getAccessToken() }

    @Test
    fun theProfileShowsTheDashboardsStreakAndRenamesTheLearner() {
        learnerWhoPractised(repo, "profile@example.org")
        val phone = signInOnPhone("profile@example.org")
        phone.tap("Settings")
        phone.tap("Account")
        phone.tap("Profile")
        phone.waitFor("Day Streak")
        phone.waitFor("Current streak: 1 days")
        phone.waitFor("Today: 6 min")
        // Under it, the mastery streak's badges.
        phone.waitFor("3-day streak")
        phone.tap("Edit profile")
        phone.type("Display name", "Nita Mehra")
        phone.tap("Save")
        phone.waitFor("Nita Mehra")
        phone.waitFor("N")
        phone.close()
    }

    @Test
    fun theInspectorListsTheModelAndItsConceptsAfterTheAnswers() {
        learnerWhoPractised(repo, "model@example.org")
        val phone = signInOnPhone("model@example.org")
        phone.tap("Settings")
        phone.tap("Account")
        phone.tap("Student model")
        phone.waitFor("Student Model Inspector")
        phone.waitFor("pending events (client)")
        phone.tap("Concepts")
        phone.until("the concepts' list") { phone.texts().count { ": θ " in it } == 5 }
        // The answers moved the practised concept's estimate off the prior's 0.
        assertTrue(phone.texts().toString(), phone.texts().any { it.startsWith("Newton's second law: θ ") && !it.endsWith("θ 0.00") })
        phone.close()
    }
}
