package app.plan

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * The Plan tab's body, the plan home (AssessmentScreens.HomeContent), against the backend stand-in: the goal's
 * readiness card, whose projected score and readiness show once the learner has answered, after a practice that
 * the card's Continue opens.
 */
@RunWith(RobolectricTestRunner::class)
class PlanTabTest : BackendTestBase(newProcessEachTest = true) {
    @Test
    fun thePlanTabShowsTheGoalsReadinessWhichMovesAfterAnswers() {
        val phone = newLearnerOnPhone("plantab@example.org")
        phone.tap("Plan")
        phone.waitFor("of plan mastered")
        phone.waitFor("JEE Main")
        assertFalse(phone.texts().toString(), "Projected" in phone.texts())

        phone.tap("Continue")
        phone.waitFor("5 m/s²")
        phone.tap("5 m/s²")
        phone.tap("Submit")
        phone.waitFor("Correct!")
        phone.tap("Show Step-by-Step Solution")
        phone.waitFor("Write Newton's second law")
        phone.waitFor("2 more steps")
        phone.tap("2 more steps")
        phone.waitFor("1 more step")
        phone.tap("Continue")
        phone.waitFor("doubles")
        phone.tap("doubles")
        phone.tap("Submit")
        phone.waitFor("Concept mastered!")
        phone.back()

        phone.waitFor("Projected")
        phone.waitFor("Readiness")
        phone.waitFor("Physics")
        phone.waitFor("proficient")
        phone.close()
    }
}
