package app.plan

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendTestBase

/**
 * The plan home's Continue card against the backend stand-in: it asks for the microphone (the phone's user allows it)
 * and SaveCredentialsAction, taking the answer, starts a fresh session on the goal's next concept
 * (SessionStarter: next-concept, then the session with that concept) and opens that lesson's lobby, which names the
 * concept, where an unpaid learner's start is refused; the card then names that lesson by its concept.
 */
@RunWith(RobolectricTestRunner::class)
class ContinueTest : BackendTestBase(newProcessEachTest = true) {
    @Test
    fun continueStartsTheGoalsNextConceptAndOpensItsLesson() {
        val phone = newLearnerOnPhone("continue@example.org")
        phone.tap("Plan")
        phone.waitFor("Your last lesson")
        phone.tap("Continue where you left off")
        phone.until("the microphone asked for") {
            shadowOf(phone.current).lastRequestedPermission?.requestedPermissions?.contains("android.permission.RECORD_AUDIO") == true
        }
        phone.waitFor("Next up: Newton's second law")

        val user = server.store.userByEmail("continue@example.org")!!
        val sessions = server.store.objects.values.filter { it["kind"] == "coach" && it["user_id"] == user.id }
        assertEquals(listOf("phy-newton2"), sessions.map { it["concept_id"] })
        assertEquals(user.goals.single().id, sessions.single()["goal_id"])

        phone.tap("Start")
        phone.waitFor("We couldn't start your lesson")
        phone.back()
        phone.waitFor("Newton's second law")
        phone.close()
    }
}
