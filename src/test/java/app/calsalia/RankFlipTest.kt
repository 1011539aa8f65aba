package app.calsalia

import app.navigation.routes.AppScreens
import app.navigation.routes.calsaLiaStore
import app.navigation.routes.defaultGoalId
import com.beltedex.shared.store.CalsaLiaStore.FlipState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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

    /** An answer tapped twice before its reply comes is sent once: the day's flip then counts one attempt. */
    @Test
    fun anAnswerTappedTwiceIsSentOnce() = runBlocking {
        AppScreens.accessToken = signInNewLearner(AppScreens.createSessionRepository(), "twice@example.org").accessToken!!
        val store = AppScreens.calsaLiaStore.value
        store.loadToday(AppScreens.defaultGoalId)
        withTimeout(15_000) { store.state.first { it is FlipState.WhyToday } }
        store.startQuestion()
        store.submitAnswer("A")
        store.submitAnswer("A")
        withTimeout(15_000) { store.state.first { it is FlipState.MistakeReveal } }
        store.loadToday(AppScreens.defaultGoalId)
        val today = withTimeout(15_000) { store.state.first { it is FlipState.WhyToday } } as FlipState.WhyToday
        assertTrue(today.whyEvidence.toString(), today.whyEvidence.any { it.description == "0 of 1 right so far" })
    }
}
