package app.assessment

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * Taking an assessment (I5) from a mock exam started on Home: an option's tap counts as answered at once, Back asks
 * before leaving (Continue stays), and Submit asks with the count of unanswered questions.
 */
@RunWith(RobolectricTestRunner::class)
class AssessmentTakingTest : BackendTestBase() {
    @Test
    fun anAnswerCountsAndLeavingOrSubmittingAsksFirst() {
        val phone = newLearnerOnPhone("taker@example.org")
        phone.tap("Mock exam")
        phone.scroll("Start Mock Exam")
        phone.tap("Start Mock Exam")
        phone.waitFor("0 of 12 answered", 30)
        val texts = phone.texts()
        phone.tap(texts[texts.indexOf("A") + 1])
        phone.waitFor("1 of 12 answered")
        phone.back()
        phone.waitFor("Leave Assessment?")
        phone.tap("Continue")
        phone.tap("Submit")
        phone.waitFor("Submit Assessment?")
        assertTrue("11 questions unanswered." in phone.texts())
        phone.tap("Cancel")
        phone.close()
    }
}
