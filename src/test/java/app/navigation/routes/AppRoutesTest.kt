package app.navigation.routes

import device.Phone
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * AppNavigation's routes reached through the app's own buttons against the backend stand-in: a
 * learner who names an exam in onboarding gets its plan as recommendations, starts a session from
 * practice, sees the exam's concepts on progress, and opens that session's review from feedback.
 */
@RunWith(RobolectricTestRunner::class)
class AppRoutesTest : BackendTestBase() {
    @Test
    fun theRoutesFromTodayShowTheLearnersGoalPlanAndSessions() {
        val phone = Phone.start()
        phone.tap("New here? Create an account")
        phone.type("Name", "Asha Rao")
        phone.type("Email", "walk@example.org")
        phone.type("Password", "secret-pass-1")
        phone.type("What are you studying for?", "JEE Main")
        phone.tap("Create account")
        phone.waitFor("What should we call you?")
        phone.type("Your name", "Asha")
        phone.tap("Next")
        phone.tap("11-12")
        phone.tap("Next")
        phone.waitFor("Are you preparing for an exam?")
        phone.tap("Yes")
        phone.waitFor("Exam ID")
        phone.type("Exam ID", "1")
        phone.type("Exam name", "JEE Main")
        phone.type("Exam date (YYYY-MM-DD)", "2027-04-08")
        phone.tap("Finish")
        phone.waitFor("1 active goal")
        phone.tap("Recommendations")
        phone.waitFor("Learn Newton's second law")
        phone.tap("Practice")
        phone.waitFor("AI Picks")
        phone.tap("AI Picks")
        phone.waitFor("Next up: Newton's second law")
        repeat(3) { phone.back() }
        phone.waitFor("Your progress")
        phone.tap("Your progress")
        phone.scroll("Physics")
        phone.tap("Physics")
        phone.scroll("Mechanics")
        phone.tap("Mechanics")
        phone.waitFor("Newton's second law")
        // Settings stands at the page's top, which the opened tree has scrolled away.
        phone.back()
        phone.tap("Your progress")
        phone.tap("Settings")
        phone.tap("Account")
        phone.waitFor("Speech rate: 1.0x")
        phone.scroll("Feedback")
        phone.tap("Feedback")
        phone.waitFor("Open")
        phone.tap("Open")
        phone.waitFor("Session review")
        phone.scroll("Resume teaching")
        phone.close()
    }
}
