package app.repo

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * The learner's record at the backend stand-in as the app reports answers to it: the outcomes it
 * sends ("CORRECT", "INCORRECT") are read as graded, and an answer that the app also reports as
 * evidence counts once.
 */
@RunWith(RobolectricTestRunner::class)
class AnswerRecordTest : BackendTestBase(newProcessEachTest = true) {
    @Test
    fun aRightRankFlipStartsTheStreak() {
        val phone = newLearnerOnPhone("flipper@example.org")
        phone.tap("Practice")
        phone.tap("Challenges")
        phone.waitFor("Today: Newton's second law")
        phone.tap("Start")
        phone.tap("Start the Flip")
        phone.waitFor("B. 5 m/s²")
        phone.tap("B. 5 m/s²")
        phone.waitFor("Flip it")
        phone.tap("Flip it")
        phone.waitFor("Concept flipped")
        phone.waitFor("1-day streak")
        phone.close()
    }

    @Test
    fun threePracticeAnswersCountOnceEach() {
        val phone = newLearnerOnPhone("practiser@example.org")
        phone.tap("Practice")
        phone.tap("Practice dashboard")
        phone.waitFor("Newton's second law")
        phone.tap("Newton's second law")
        // Wrong, then the two questions right: the streak of two passes.
        for ((i, option) in listOf("20 m/s²", "doubles", "5 m/s²").withIndex()) {
            phone.waitFor(option)
            phone.tap(option)
            phone.tap("Submit")
            if (i < 2) { phone.waitFor("Continue"); phone.tap("Continue") }
        }
        phone.waitFor("Mastery: 60%")
        phone.tap("Back to Hub")
        phone.back()
        phone.tap("Home")
        phone.tap("Settings")
        phone.tap("Account")
        phone.waitFor("Brain map")
        phone.tap("Brain map")
        phone.waitFor("Newton's second law: 2 of 3 answers right")
        phone.close()
    }
}
