package app.navigation.routes

import app.repo.BelteDexRepo
import com.beltedex.shared.util.TokenRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * Feedback lists the learner's attempts, and "Open" opens each by its type, as the history's router
 * does: a practice run its concept's practice, a quiz its results (a lesson its review: LessonReplayTest).
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest : BackendTestBase(newProcessEachTest = true) {
    @Test
    fun eachAttemptOpensItsOwnPage() {
        val repo = BelteDexRepo { TokenRegistry.getAccessToken() }
        runBlocking {
            signInNewLearner(repo, "feedback@example.org")
            repo.startPractice("phy-newton2", 0, 0)
        }
        newProcess()
        val phone = signInOnPhone("feedback@example.org")
        phone.tap("Your progress")
        phone.waitFor("Settings")
        phone.tap("Settings")
        phone.tap("Account")
        phone.scroll("Feedback")
        phone.tap("Feedback")
        phone.waitFor("type: practice")
        phone.tap("Open")
        phone.waitFor("0/2")
        phone.back()
        // A quiz taken since is the newest attempt.
        runBlocking {
            val id = repo.startMockExam(1, 3, 20, "medium", true, false).assessmentId
            repo.getAssessment(id).questions.forEach { q -> repo.submitAnswer(id, q.id, "A") }
            repo.submitPractice(id)
        }
        phone.tap("Refresh")
        phone.waitFor("type: assessment")
        phone.tap("Open")
        phone.waitFor("Results")
        phone.waitFor("Wrong")
        phone.close()
    }
}
