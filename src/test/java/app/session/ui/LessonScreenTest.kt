package app.session.ui

import app.navigation.routes.AppScreens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * A paid learner's live lesson on the phone: as the tutor's turns arrive the lesson screen writes
 * the notebook's lines (turn.start's draw_program), and its feedback sheet asks how the part went.
 */
@RunWith(RobolectricTestRunner::class)
class LessonScreenTest : BackendTestBase() {
    @Test
    fun theLessonWritesTheTutorsNotebookLinesAsTheTurnsArrive() {
        runBlocking { AppScreens.createSessionRepository().registerWithCode("Asha Rao", "notes@example.org", "secret-pass-1", "SUNRISE-JEE27") }
        server.setEntitlement("notes@example.org", true)
        val phone = signInOnPhone("notes@example.org")
        phone.tap("Recommendations")
        phone.waitFor("Practice")
        phone.tap("Practice")
        phone.waitFor("Quick start")
        phone.tap("Quick start")
        phone.waitFor("Next up: Newton's second law")
        phone.tap("Start")
        // A notebook line: the bullet as written out, a text of its own (the turn's narration holds it, its bullets start "• ").
        val line = "Doubling the net force doubles the acceleration, while doubling the mass halves it"
        val end = System.currentTimeMillis() + 30_000
        while (line !in phone.texts()) {
            check(System.currentTimeMillis() < end) { "no notebook line '$line' in ${phone.texts()}" }
            phone.step()
        }
        phone.tap("Give feedback")
        phone.waitFor("How was this part of the lesson?")
        assertFalse(phone.texts().toString(), phone.texts().any { it.startsWith("null ") })
        phone.tap("Clear")
        phone.close()
    }
}
