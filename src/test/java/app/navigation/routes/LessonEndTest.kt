/*
 * Takes a paid learner from Recommendations into a voice lesson, answers its quick check, and
 * watches SessionManager's preferences keep, then drop, the last lesson before checking that
 * AppScreens marks the goal for a fresh session.
 */
package app.navigation.routes

import app.session.SessionManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/** A lesson that ends (VoiceSessionCleaner) drops the last lesson it kept, and the goal's next session starts fresh. */
@RunWith(RobolectricTestRunner::class)
class LessonEndTest : BackendTestBase(newProcessEachTest = true) {
    @Test
    fun anEndedLessonDropsTheKeptLessonAndItsGoalStartsFresh() {
        val email = "lesson-end@example.org"
        val phone = newLearnerOnPhone(email)
        // Granting the entitlement lets Start open the live lesson; without it, the lesson shows
        // an error instead.
        server.setEntitlement(email, true)
        listOf("Recommendations", "Practice", "Open").forEach { phone.waitFor(it); phone.tap(it) }
        phone.waitFor("Next up: Newton's second law")
        phone.tap("Start")
        // Polled rather than read once, because the key is written while the lesson runs; a null
        // prefs counts as no lesson kept.
        phone.until("the lesson kept as the last one") { SessionManager.prefs?.getString("voice-v2:last-session", null) != null }
        phone.waitFor("Quick check", 60)
        phone.tap("5 m/s²")
        phone.waitFor("Session Summary", 60)
        phone.until("the kept lesson dropped") { SessionManager.prefs?.getString("voice-v2:last-session", null) == null }
        val goal = server.store.userByEmail(email)!!.goals.single().id
        assertTrue(AppScreens.forcedSessionIds.toString(), goal in AppScreens.forcedSessionIds)
        phone.close()
    }
}
