package com.beltedex.shared.store

import android.app.Application
import app.repo.BelteDexRepo
import com.beltedex.shared.model.Segment
import com.beltedex.shared.util.TokenRegistry
import com.beltedex.shared.voice.VoiceSessionManager
import com.beltedex.shared.voice.VoiceStateMachine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendTestBase

/**
 * The live lesson as the session route drives it through SessionStore against the backend
 * stand-in: a doubt asked mid-lesson, the check's verdicts and the summary's count, a lesson left
 * mid-way and resumed, the end summary's next concept, and a start after a refusal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LessonFlowTest : BackendTestBase() {
    private val repo = BelteDexRepo { TokenRegistry.getAccessToken() }
    private val wsUrl get() = server.baseUrl.replace("http://", "ws://") + "/api/v2/voice/ws"
    private lateinit var token: String

    /** A store on [sessionId], with every segment it shows kept in order (collected as each is set, before the start). */
    private class Lesson(val store: SessionStore, val segments: MutableList<Segment>, val job: Job) {
        fun close() { job.cancel(); store.destroy() }
    }

    private fun open(sessionId: String): Lesson {
        val store = SessionStore(VoiceSessionManager(VoiceStateMachine()))
        val seen = java.util.Collections.synchronizedList(mutableListOf<Segment>())
        val job = CoroutineScope(Dispatchers.Unconfined).launch { store.currentSegment.collect { if (it != null && seen.lastOrNull() !== it) seen += it } }
        store.startSession(wsUrl, token, sessionId, "", "")
        return Lesson(store, seen, job)
    }

    /** [block] within [seconds], or a failure that names [what] did not come. */
    private suspend fun <T> within(what: String, seconds: Long = 30, block: suspend () -> T): T =
        withTimeoutOrNull(seconds * 1000) { block() } ?: throw AssertionError("no $what within $seconds s")

    private suspend fun until(what: String, seconds: Long = 30, ok: () -> Boolean) {
        within(what, seconds) { while (!ok()) delay(50) }
    }

    private suspend fun newLearner(email: String, paid: Boolean = true): Int {
        TokenRegistry.clear()
        token = signInNewLearner(repo, email, paid).accessToken!!
        return repo.getGoals().first().id
    }

    /**
     * Answers the lesson's check with [answer] (or its first option) as the check card does, and returns the verdict shown;
     * a first wrong answer, which the tutor keeps open for another try (retry_open in the session's view), is given again.
     */
    private suspend fun answerCheck(lesson: Lesson, answer: String? = null): McVerdict {
        val store = lesson.store
        val check = within("check", 60) { store.microCheckDisplay.first { it != null } }!!.check
        val choice = answer ?: check.options.first()
        // The learner answers once the tutor has finished asking: the check turn's audio has played
        // (or, where its end is never reported, the card has been up for a few seconds).
        withTimeoutOrNull(20_000) { while (store.voiceManager.lastPlayedTurnId.value != store.currentSegment.value?.segmentId) delay(50) }
        for (tries in 0..1) {
            // Taken as it is set: the verdict is held on the card for a moment only.
            val shown = CoroutineScope(Dispatchers.Unconfined).async {
                store.microCheckDisplay.first { it?.pendingVerdict != null || it?.check?.status == "retry_open" && it.attemptSeq > tries }!!
            }
            store.markMicroCheckSubmitted(check.checkId, choice)
            store.voiceManager.submitAnswer(check.checkId, choice, 0.0f, true, null)
            val verdict = within("verdict") { shown.await() }.pendingVerdict ?: continue
            assertEquals(check.checkId, verdict.checkId)
            return verdict
        }
        throw AssertionError("the check was kept open after its second answer")
    }

    @Test
    fun aDoubtAskedMidLessonIsAnsweredFromTheConceptAndTeachingGoesOn() = runBlocking {
        val goal = newLearner("doubt@example.org")
        val lesson = open(repo.createSession(goal, null, true).sessionId)
        try {
            until("the first turn") { lesson.segments.isNotEmpty() }
            lesson.store.askDoubt()
            assertTrue(lesson.store.isQAMode.value)
            lesson.store.utterance("Why does a larger mass accelerate less?")
            until("the doubt's answer", 90) { lesson.segments.any { it.speechText.orEmpty().startsWith("You asked: Why does a larger mass") } }
            val answer = lesson.segments.first { it.speechText.orEmpty().startsWith("You asked:") }
            assertTrue(answer.speechText!!.contains("mass", ignoreCase = true))
            until("ask mode left") { !lesson.store.isQAMode.value }
            until("teaching after the answer") { lesson.segments.indexOf(answer) < lesson.segments.lastIndex }
            assertFalse(lesson.segments.last().speechText.orEmpty().startsWith("You asked:"))
        } finally {
            lesson.close()
        }
    }

    @Test
    fun aWrongAndARightAnswerEachShowTheirVerdictAndTheSummaryCountsThem() = runBlocking {
        val goal = newLearner("verdict@example.org")
        val first = open(repo.createSession(goal, null, true).sessionId)
        val wrong = try {
            val v = answerCheck(first)
            val summary = within("summary") { first.store.sessionEndSummary.first { it != null } }!!.conceptSummary!!
            assertEquals(if (v.correct) 1 else 0, summary.microCheckCorrect)
            // Answered twice (the first wrong answer kept it open), the check counts once.
            assertEquals(1, summary.microCheckTotal)
            v
        } finally {
            first.close()
        }
        assertFalse("the seed's first option is a wrong answer", wrong.correct)
        assertNotNull(wrong.correctAnswer)
        // The question not yet answered right is asked again: answered right this time.
        val second = open(repo.createSession(goal, null, true).sessionId)
        try {
            assertTrue(answerCheck(second, wrong.correctAnswer).correct)
            val summary = within("summary") { second.store.sessionEndSummary.first { it != null } }!!.conceptSummary!!
            assertEquals(1, summary.microCheckCorrect)
            assertEquals(1, summary.microCheckTotal)
        } finally {
            second.close()
        }
    }

    @Test
    fun aLessonLeftMidwayIsActiveAndResumesWhereItWas() = runBlocking {
        val goal = newLearner("resume@example.org")
        val sessionId = repo.createSession(goal, null, true).sessionId
        val left = open(sessionId)
        val firstTurn: Segment
        try {
            until("two turns") { left.segments.size >= 2 }
            firstTurn = left.segments.first()
            left.store.endSession() // Leave: the route's exit
        } finally {
            left.close()
        }
        val active = repo.getActiveVoiceSession()
        assertEquals(sessionId, active?.sessionId)
        val resumed = open(active!!.sessionId)
        try {
            until("the resumed turn") { resumed.segments.isNotEmpty() }
            assertNotEquals(firstTurn.speechText, resumed.segments.first().speechText)
        } finally {
            resumed.close()
        }
    }

    @Test
    fun theEndSummaryOutlivesTheDisconnectAndItsNextConceptStarts() = runBlocking {
        val goal = newLearner("next@example.org")
        val lesson = open(repo.createSession(goal, null, true).sessionId)
        val next = try {
            answerCheck(lesson)
            within("summary") { lesson.store.sessionEndSummary.first { it != null } }
            lesson.store.voiceManager.disconnect() // SessionViewModel.finish, once the session has ended
            val summary = lesson.store.sessionEndSummary.value
            assertTrue(summary!!.recommendations.isNotEmpty())
            summary.nextConcept!!
        } finally {
            lesson.close()
        }
        val session = repo.createSession(goal, next.conceptId, true)
        assertEquals(next.conceptName, session.conceptName)
        val started = open(session.sessionId)
        try {
            until("the next concept's first turn") { started.segments.isNotEmpty() }
            assertEquals(next.conceptName, started.segments.first().conceptName)
        } finally {
            started.close()
        }
    }

    @Test
    fun aStartAfterARefusalIsNotCoveredByIt() = runBlocking {
        val goal = newLearner("refused@example.org", paid = false)
        val sessionId = repo.createSession(goal, null, true).sessionId
        val lesson = open(sessionId)
        try {
            until("the refusal, and the server's close after it") { lesson.store.connectionState.value == "lost" }
            // The close's handling ends with the refusal's message.
            until("the refusal's message") { lesson.store.sessionError.value?.startsWith("Voice lessons need an active subscription") == true }
            server.setEntitlement("refused@example.org", true)
            lesson.store.startSession(wsUrl, token, sessionId, "", "")
            assertEquals(null, lesson.store.sessionError.value)
            until("the lesson") { lesson.segments.isNotEmpty() }
            assertEquals(null, lesson.store.sessionError.value)
        } finally {
            lesson.close()
        }
    }
}
