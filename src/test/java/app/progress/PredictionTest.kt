package app.progress

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * The exam readiness page (Settings → Prediction): the projected score, each subject's score card, then the gaps that hold it
 * back; a gap's row opens its card.
 */
@RunWith(RobolectricTestRunner::class)
class PredictionTest : BackendTestBase(newProcessEachTest = true) {
    @Test
    fun aGapsRowOpensItsCardWithPracticeAndALesson() {
        val phone = newLearnerOnPhone("gaps@example.org")
        phone.tap("Your progress")
        phone.tap("Settings")
        phone.tap("Account")
        phone.waitFor("Security")
        phone.tap("Prediction")
        phone.waitFor("Exam Readiness")
        phone.waitFor("Physics")
        assertTrue(phone.texts().containsAll(listOf("0 of 100", "Currently 0")))
        phone.scroll("Derivative of a power")
        assertFalse("Teach me this" in phone.texts())
        phone.tap("Derivative of a power")
        phone.waitFor("Mastery: 0% → 70%")
        phone.waitFor("Teach me this")
        phone.close()
    }
}
