package app.navigation.routes

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/** Smart recommendations → a concept's lesson: tutor?concept= opens the lesson lobby in its place. */
@RunWith(RobolectricTestRunner::class)
class TutorRedirectTest : BackendTestBase(newProcessEachTest = true) {
    @Test
    fun backFromTheRedirectedLessonLobbyLeavesIt() {
        val phone = newLearnerOnPhone("redirect@example.org")
        phone.tap("Practice")
        phone.tap("Smart recommendations")
        phone.waitFor("Readiness")
        // Today's first concept, a lesson to start: the top recommendation's card.
        phone.tap("Start learning")
        phone.waitFor("Start on this topic")
        phone.back()
        phone.waitFor("Readiness")
        phone.settle()
        assertFalse(phone.texts().toString(), "Start on this topic" in phone.texts())
        phone.close()
    }
}
