package app.vallavik

import app.navigation.routes.AppScreens
import device.Phone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * The brain map (K5) from the settings hub, against the backend stand-in: a hidden unit stays on the map, marked,
 * and can be unhidden; a hide can be undone; a unit marked incorrect shows its correction pending at once.
 */
@RunWith(RobolectricTestRunner::class)
class BrainMapTest : BackendTestBase(newProcessEachTest = true) {
    /** [email], who answered a question on Newton's second law wrong, opens the brain map, where that unit shows. */
    private fun brainMapAfterAWrongAnswer(email: String): Phone {
        val repo = AppScreens.createSessionRepository()
        runBlocking {
            signInNewLearner(repo, email)
            val practice = repo.startPractice("phy-newton2", 0, 1)
            repo.submitPracticeAnswer(practice.sessionId, practice.question!!.questionId, "D", 2f, 0)
        }
        newProcess()
        val phone = signInOnPhone(email)
        phone.tap("Settings")
        phone.tap("Account")
        phone.tap("Brain map")
        phone.waitFor("Newton's second law: 0 of 1 answers right")
        return phone
    }

    @Test
    fun aHiddenUnitStaysOnTheMapAndAHideCanBeUndoneOrUnhidden() {
        val phone = brainMapAfterAWrongAnswer("map@example.org")
        phone.tap("Newton's second law: 0 of 1 answers right")
        phone.tap("Hide from tutor")
        phone.waitFor("Hidden from your tutor")
        phone.tap("Undo")
        phone.settle()
        assertFalse("Hidden from your tutor" in phone.texts())
        assertFalse("Undo" in phone.texts())

        phone.tap("Newton's second law: 0 of 1 answers right")
        phone.tap("Hide from tutor")
        phone.waitFor("Hidden from your tutor")
        phone.tap("Newton's second law: 0 of 1 answers right")
        phone.tap("Unhide")
        phone.settle()
        assertFalse("Hidden from your tutor" in phone.texts())
        assertTrue("Newton's second law: 0 of 1 answers right" in phone.texts())
        phone.close()
    }

    @Test
    fun aMemoryMarkedIncorrectShowsItsCorrectionPendingAtOnce() {
        val phone = brainMapAfterAWrongAnswer("incorrect@example.org")
        phone.tap("Newton's second law: 0 of 1 answers right")
        phone.tap("Mark as incorrect")
        phone.waitFor("Correction pending")
        phone.close()
    }
}
