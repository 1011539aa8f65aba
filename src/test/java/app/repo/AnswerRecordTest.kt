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
        phone.tap("Today: Newton's second law")
        phone.waitFor("Continue")
        phone.tap("Continue")
        val q = server.store.questions.values.first { it.stem in phone.texts() }
        phone.tap(q.options[q.key[0] - 'A'])
        phone.waitFor("Next")
        phone.tap("Next")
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
        for ((i, option) in listOf("20 m/s^2", "doubles", "5 m/s^2").withIndex()) {
            phone.waitFor(option)
            phone.tap(option)
            phone.tap("Submit")
            if (i < 2) { phone.waitFor("Next"); phone.tap("Next") }
        }
        phone.waitFor("Mastery: 60%")
        phone.tap("Done")
        phone.back()
        phone.tap("Home")
        phone.tap("Settings")
        phone.waitFor("Brain map")
        phone.tap("Brain map")
        phone.waitFor("Newton's second law: 2 of 3 answers right")
        phone.close()
    }
}
