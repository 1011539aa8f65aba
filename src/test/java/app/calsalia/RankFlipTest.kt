package app.calsalia

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/** The day's rank flip from the challenges: a wrong pick, its explanation, the win, and the day done. */
@RunWith(RobolectricTestRunner::class)
class RankFlipTest : BackendTestBase(newProcessEachTest = true) {
    @Test
    fun aFlipEndsOnTheDayDoneMessage() {
        val phone = newLearnerOnPhone("flip@example.org")
        phone.tap("Practice")
        phone.tap("Challenges")
        phone.waitFor("Today: Newton's second law")
        phone.tap("Start")
        phone.tap("Start the Flip")
        // The choices read their math as the quiz does: m/s^2 as m/s².
        phone.waitFor("A. 20 m/s²")
        phone.tap("A. 20 m/s²")
        phone.waitFor("Not quite")
        assertTrue(phone.texts().toString(), phone.texts().containsAll(listOf("You picked", "A", "Correct", "B")))
        phone.tap("I'll explain it back")
        phone.waitFor("Explain it back")
        // A blank explanation can't be submitted.
        phone.tap("Submit")
        assertTrue(phone.texts().toString(), "Explain it back" in phone.texts())
        phone.type("Type your explanation", "Acceleration is the net force over the mass.")
        phone.tap("Submit")
        phone.waitFor("Concept flipped")
        // One flip a day: the next one is the day's done message, whose Done leaves.
        phone.tap("Do another")
        phone.waitFor("Come back tomorrow for your next flip")
        phone.tap("Done")
        phone.waitFor("Today: Newton's second law")
        phone.close()
    }
}
