/*
 * Exercises grading end to end through the repository and the app's stores: each test signs up a
 * new learner and answers wrong, then with keys, and checks that the learner's record moves the
 * matching way. Practice keys come from the correctAnswer of wrong replies and mock-exam keys from
 * submitAnswer's replies. Diagnostic and rank-flip keys are read straight from the server's
 * question store. Store-driven flows update asynchronously, so waitFor polls their state until it
 * changes or 30 seconds pass.
 */
package app.repo

import android.app.Application
import com.beltedex.shared.model.CalsaLiaAnswerRequest
import com.beltedex.shared.model.CalsaLiaCompleteRequest
import com.beltedex.shared.repository.PracticeAnswerResult
import com.beltedex.shared.store.DiagnosticStore
import com.beltedex.shared.store.DiagnosticStore.DiagnosticState
import com.beltedex.shared.store.PredictionStore
import com.beltedex.shared.store.SessionStore
import com.beltedex.shared.store.StudentModelStore
import com.beltedex.shared.util.TokenRegistry
import com.beltedex.shared.voice.VoiceSessionManager
import com.beltedex.shared.voice.VoiceStateMachine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendTestBase
import java.util.concurrent.atomic.AtomicInteger

/**
 * What the backend stand-in computes, read through the app's repository and stores: a new learner
 * starts empty, answers are graded against the key (practice, mock exams, the diagnostic and the
 * voice tutor's micro-checks), and the learner's record follows the answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GradingTest : BackendTestBase() {
    companion object {
        /**
         * In the companion so emails stay distinct across the per-test instances JUnit creates.
         */
        private val counter = AtomicInteger()
    }

    private val repo = BelteDexRepo { TokenRegistry.getAccessToken() }

    /** A new learner of the seeded batch (JEE Main goal); returns the goal id. */
    private fun newLearner(paid: Boolean = false): Int = runBlocking {
        // Clearing first keeps the previous learner's token from being sent during the new
        // sign-up.
        TokenRegistry.clear()
        signInNewLearner(repo, "grading${counter.incrementAndGet()}@example.org", paid)
        // single() throws unless the sign-up left exactly one goal.
        repo.getGoals().single().resolvedId
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls every 50 ms; check throws "timed out" after 30 seconds so a stuck flow fails
        // instead of hanging.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    @Test
    fun aNewLearnerStartsEmptyAndPracticeIsGradedAgainstTheKey() = runBlocking {
        newLearner()
        assertTrue(repo.getCombinedHistory().items.isEmpty())
        assertEquals(0, repo.fetchPracticeStats().testsCompleted)
        // assessed may be null for a learner with no answers, which is read as 0.
        assertEquals(0, repo.getProgressTree().overall.assessed ?: 0)

        // Wrong answers: graded false, with the key in the answer.
        val first = repo.startPractice("phy-newton2", 0, 1)
        val keys = mutableMapOf<String, String>()
        var question = first.question
        // Stops on a null next question or the first repeat, so each question is answered "D" once
        // and its key recorded.
        while (question != null && question.questionId !in keys) {
            val result: PracticeAnswerResult = repo.submitPracticeAnswer(first.sessionId, question.questionId, "D", 2f, 0)
            assertFalse(result.correct)
            keys[question.questionId] = result.correctAnswer.substringBefore('.')
            question = result.nextQuestion
        }
        // A session of only wrong answers must not pass.
        assertFalse(repo.getPracticeSummary(first.sessionId).passed)

        // The same questions answered with the key: graded true until the streak passes.
        val second = repo.startPractice("phy-newton2", 0, 1)
        question = second.question
        var last: PracticeAnswerResult? = null
        while (question != null) {
            val result = repo.submitPracticeAnswer(second.sessionId, question.questionId, keys.getValue(question.questionId), 2f, 0)
            assertTrue(result.correct)
            last = result
            // Once sessionComplete is set, any returned next question is ignored and the loop
            // ends.
            question = result.nextQuestion.takeUnless { result.sessionComplete }
        }
        // last!! throws if the second session offered no question at all.
        assertTrue(last!!.passed)
        assertTrue(repo.getPracticeSummary(second.sessionId).passed)
        // One passed practice on one concept counts as one assessed concept.
        assertEquals(1, repo.getProgressTree().overall.assessed)
    }

    @Test
    fun aMockExamIsGradedAndItsResultsRebaseThePrediction() = runBlocking {
        val goalId = newLearner()
        // Starts a mock exam, answers every question with answerOf, submits, and returns the id,
        // the results and a map from question id to the key each reply carried; correctAnswer!!
        // requires every reply to include a key.
        fun mock(answerOf: (String) -> String) = runBlocking {
            val id = repo.startMockExam(1, 3, 20, "medium", true, false).assessmentId
            val keys = repo.getAssessment(id).questions.associate { q -> q.id to repo.submitAnswer(id, q.id, answerOf(q.id)).correctAnswer!! }
            repo.submitPractice(id)
            Triple(id, repo.fetchPracticeResults(id), keys)
        }
        // The first exam answers "D" everywhere and gets none right; the second answers with the
        // keys it returned, so every one of its three answers is expected correct.
        val (_, wrong, keys) = mock { "D" }
        assertEquals(0, wrong.correctCount)
        val (code, right, _) = mock { keys.getValue(it) }
        assertEquals(3, right.correctCount)
        assertTrue(right.score > wrong.score)

        // The results screen rebases predictions only on a numeric assessment id.
        val assessmentId = code.toIntOrNull()
        assertNotNull(assessmentId)
        val rebase = PredictionStore(repo, StudentModelStore(repo)).rebaseFromAssessment(assessmentId!!)
        // rebase!! fails the test if nothing was rebased; the full-score exam must raise the
        // projection, and the server's projection must then match the rebased value.
        assertTrue(rebase!!.new.current > rebase.previous.current)
        assertEquals(rebase.new.current, repo.getScoreProjection(goalId).current)
    }

    @Test
    fun theDiagnosticMovesTheProjectionWithTheAnswers() {
        // Each run makes its own learner, so the right and wrong runs start from the same empty
        // record.
        fun diagnostic(right: Boolean): Float {
            val goalId = newLearner()
            val store = DiagnosticStore(repo, StudentModelStore(repo))
            store.start(goalId)
            while (true) {
                // Waits out any other state until the store shows a question or has finished.
                waitFor { store.state.value is DiagnosticState.InProgress || store.state.value is DiagnosticState.Complete }
                // The safe cast leaves the loop once the state is no longer a question in
                // progress.
                val shown = store.state.value as? DiagnosticState.InProgress ?: break
                store.submitAnswer(if (right) server.store.questions.getValue(shown.questionId).key else "D")
                // Waits until the state differs from the shown one, so the next pass never answers
                // the same question twice.
                waitFor { store.state.value != shown }
            }
            return (store.state.value as DiagnosticState.Complete).projectionDelta
        }
        assertTrue(diagnostic(right = true) > 0f)
        assertTrue(diagnostic(right = false) < 0f)
    }

    @Test
    fun theVoiceTutorsMicroCheckIsGradedOnTheChosenOption() {
        // Paid learner, one voice session on the concept. The store connects with the session's
        // socket URL and the current token, and the result is whether the check was right, the
        // reviewed correct count and the mastery gained.
        fun lesson(pick: (List<String>) -> String): Triple<Boolean, Int, Float> = runBlocking {
            val goalId = newLearner(paid = true)
            val session = repo.createSession(goalId, "phy-newton2", true)
            val store = SessionStore(VoiceSessionManager(VoiceStateMachine()))
            store.startSession(repo.getVoiceConfig(session.sessionId).wsUrl, TokenRegistry.getAccessToken(), session.sessionId,
                session.conceptName, "Physics", session.cardId)
            // As SessionViewModel.microCheckChoice hands a tapped option on.
            waitFor { store.microCheckDisplay.value != null }
            val check = store.microCheckDisplay.value!!.check
            val answer = pick(check.options)
            // The same lambda serves the retry, so a second attempt sends the same option as the
            // first.
            val submit = { store.markMicroCheckSubmitted(check.checkId, answer); store.voiceManager.submitAnswer(check.checkId, answer, 0.0f, true, null) }
            submit()
            // A first wrong answer keeps the check open for another try (retry_open): the same option again is final.
            waitFor { store.sessionEndSummary.value != null || store.microCheckDisplay.value?.let { it.check.status == "retry_open" && it.attemptSeq > 0 } == true }
            // Only a reopened check gets the second submission; an ended session needs none.
            if (store.sessionEndSummary.value == null) submit()
            // The verdict shows only until the session ends right after it; the end summary keeps it.
            waitFor { store.sessionEndSummary.value != null }
            // conceptSummary!! throws if the end summary has no concept part; one correct check
            // counts as right.
            val correct = store.sessionEndSummary.value!!.conceptSummary!!.microCheckCorrect == 1
            // The review is read after the store is destroyed and polled until it holds the one
            // check, since it can lag the session's end.
            store.destroy()
            waitFor { runBlocking { repo.fetchSessionReview(session.sessionId).stats.checksTotal } == 1 }
            // single() holds because each lesson runs on a new learner with just this session.
            Triple(correct, repo.fetchSessionReview(session.sessionId).stats.checksCorrect, repo.getSessionHistory().single().masteryGained)
        }
        // The first two options are tried on separate learners; the assertions need one of them to
        // be right and the other wrong.
        val (firstCorrect, firstReviewed, firstGain) = lesson { it[0] }
        val (secondCorrect, secondReviewed, secondGain) = lesson { it[1] }
        assertTrue(firstCorrect != secondCorrect)
        assertEquals(if (firstCorrect) 1 else 0, firstReviewed)
        assertEquals(if (secondCorrect) 1 else 0, secondReviewed)
        assertEquals(firstCorrect, firstGain > 0f)
        assertEquals(secondCorrect, secondGain > 0f)
    }

    @Test
    fun aRankFlipsResultFollowsItsAnswer() {
        // Each flip runs on a new learner, answers with the stored key or "D", and completes with
        // the matching outcome. Asking for today's flip again must then fail with 409.
        fun flip(right: Boolean) = runBlocking {
            val goalId = newLearner()
            val today = repo.getCalsaLiaToday(goalId)
            val answer = repo.submitCalsaLiaAnswer(CalsaLiaAnswerRequest(today.question.questionId, if (right) server.store.questions.getValue(today.question.questionId).key else "D"))
            assertEquals(right, answer.isCorrect)
            val result = repo.completeCalsaLia(CalsaLiaCompleteRequest(today.conceptId, today.question.questionId, if (right) "correct" else "incorrect"))
            // One flip a day: the store shows a 409 as "already done today".
            assertEquals(409, (runCatching { repo.getCalsaLiaToday(goalId) }.exceptionOrNull() as ApiException).statusCode)
            result
        }
        val won = flip(right = true)
        val lost = flip(right = false)
        assertTrue(won.masteryDelta!! > 0f && won.projectionDelta!! > 0f)
        assertTrue(lost.masteryDelta!! < 0f && lost.projectionDelta!! < 0f)
        // A right flip starts a streak of 1; a wrong one leaves it at 0.
        assertEquals(listOf(1, 0), listOf(won.streak, lost.streak))
    }

    @Test
    fun aStudyGoalIsAddedAndRemoved() = runBlocking {
        newLearner()
        // Adds a second goal, then removes it by its "goal" field, leaving only the goal from
        // sign-up.
        repo.addStudyGoal("NEET UG", "Biology", 30)
        val added = repo.fetchStudyGoals().single { it["exam_name"] == "NEET UG" }
        repo.removeStudyGoal(added["goal"] as String)
        assertEquals(listOf("JEE Main"), repo.fetchStudyGoals().map { it["exam_name"] })
    }
}
