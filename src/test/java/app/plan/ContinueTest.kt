package app.plan

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * The plan home's Continue card against the backend stand-in: it starts a fresh session on the goal's next concept
 * (SessionStarter: next-concept, then the session with that concept) and opens that lesson's lobby, where an unpaid
 * learner's start is refused.
 */
@RunWith(RobolectricTestRunner::class)
class ContinueTest : BackendTestBase(newProcessEachTest = true) {
    @Test
    fun continueStartsTheGoalsNextConceptAndOpensItsLesson() {
        val phone = newLearnerOnPhone("continue@example.org")
        phone.tap("Plan")
        phone.waitFor("Your last lesson")
        phone.tap("Continue where you left off")
        phone.waitFor("Your session")

        val user = server.store.userByEmail("continue@example.org")!!
        val sessions = server.store.objects.values.filter { it["kind"] == "coach" && it["user_id"] == user.id }
        assertEquals(listOf("phy-newton2"), sessions.map { it["concept_id"] })
        assertEquals(user.goals.single().id, sessions.single()["goal_id"])

        phone.tap("Start")
        phone.waitFor("phy-newton2")
        phone.waitFor("We couldn't start your lesson")
        phone.close()
    }
}
