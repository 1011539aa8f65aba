package com.beltedex.shared.store

import android.app.Application
import app.repo.BelteDexRepo
import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.model.MCQOption
import com.beltedex.shared.model.MCQQuestion
import com.beltedex.shared.model.MasteryLoopConfig
import com.beltedex.shared.model.RemediationContent
import com.beltedex.shared.util.PlatformWebSocket
import com.beltedex.shared.util.TokenRegistry
import com.beltedex.shared.util.WebSocketListener
import com.beltedex.shared.voice.VoiceSessionManager
import com.beltedex.shared.voice.VoiceStateMachine
import com.beltedex.shared.voice.WsInbound
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendTestBase
import com.beltedex.shared.model.DrawOp
import com.beltedex.shared.model.Segment

/**
 * A paid learner's live lesson against the backend stand-in: the session store connects through
 * its voice manager, and the tutor's first turn becomes the current segment and its notebook lines.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionStoreTest : BackendTestBase() {
    @Test
    fun theTutorsFirstTurnBecomesTheCurrentSegmentAndItsNotes() = runBlocking {
        TokenRegistry.clear()
        val repo = BelteDexRepo { TokenRegistry.getAccessToken() }
        val auth = signInNewLearner(repo, "lesson1@example.org", paid = true)
        val session = repo.createSession(repo.getGoals().first().id, null, true)

        val store = SessionStore(VoiceSessionManager(VoiceStateMachine()))
        // Taken as it is set: once the turn's tone has played the tutor goes on to the next turn.
        val firstSegment = async(Dispatchers.Unconfined) { store.currentSegment.first { it != null } }
        try {
            store.startSession(
                server.baseUrl.replace("http://", "ws://") + "/api/v2/voice/ws", auth.accessToken!!,
                session.sessionId, "", "",
            )
            val segment = withTimeout(15_000) { firstSegment.await() }!!
            val speech = segment.speechText.orEmpty()
            assertTrue(speech.isNotBlank())
            val notes = withTimeout(5_000) {
                store.notebook.state.first { st -> st.pages.any { pg -> pg.lines.any { it.turnId == segment.segmentId } } }
            }
            assertTrue(notes.pages.flatMap { it.lines }.filter { it.turnId == segment.segmentId }.all { speech.contains(it.text) })
        } finally {
            firstSegment.cancel()
            store.destroy()
        }
    }

    /** A loop of three in a row moves on to its next question by itself after a grade, a wrong one's remediation shown meanwhile. */
    @Test
    fun aMasteryLoopMovesOnByItselfAfterAGradeAndARemediation() = runBlocking {
        var nextRequested = CompletableDeferred<Unit>()
        val manager = VoiceSessionManager(VoiceStateMachine())
        // The answers and the loop's next-question request go out on an open socket.
        manager.ws = object : PlatformWebSocket {
            override fun connect(url: String, headers: Map<String, String>) {}
            override fun send(text: String) { if (text.contains("\"kind\":\"continue\"")) nextRequested.complete(Unit) }
            override fun sendBytes(bytes: ByteArray) {}
            override fun close(code: Int, reason: String) {}
            override val isConnected = true
            override fun setListener(listener: WebSocketListener) {}
        }
        val store = SessionStore(manager, Dispatchers.Unconfined)
        suspend fun answer(correct: Boolean) {
            manager.dispatchInbound(WsInbound.QuestionPresent(MCQQuestion("q1", promptMd = "2 + 2?", options = listOf(MCQOption("A", "4")))))
            store.submitAnswer("A")
            manager.dispatchInbound(WsInbound.GradeResultMsg(GradeResult("q1", correct, "A", "A", "")))
        }
        try {
            manager.dispatchInbound(WsInbound.LoopEntered(MasteryLoopConfig(streakToPass = 3, maxQuestions = 5)))
            answer(correct = true)
            assertTrue(store.showFeedback.value)
            withTimeout(5_000) { nextRequested.await() }
            assertEquals(null, store.currentQuestion.value)
            assertTrue(!store.showFeedback.value)

            nextRequested = CompletableDeferred()
            answer(correct = false)
            manager.dispatchInbound(WsInbound.RemediationPlay(RemediationContent(speechText = "Count again.")))
            assertEquals("Count again.", store.remediationContent.value?.speechText)
            withTimeout(5_000) { nextRequested.await() }
            assertEquals(null, store.currentQuestion.value)
        } finally {
            store.destroy()
        }
    }

    /** A page's lines keep the order the turns wrote them: a later turn's line goes under an earlier one's. */
    @Test
    fun aLaterTurnsNotebookLineGoesUnderTheEarlierOne() {
        val notebook = NotebookStore(dispatcher = Dispatchers.Unconfined)
        fun turn(id: String, text: String) = Segment(segmentId = id, primaryMicroConceptId = "phy-newton2-m1",
            drawProgram = listOf(DrawOp(id = "w1", kind = "write_text", text = text)))
        notebook.ingest(turn("t1", "F = ma"))
        notebook.ingest(turn("t2", "a = F / m"))
        assertEquals(listOf("F = ma", "a = F / m"), notebook.state.value.pages.single().lines.map { it.text })
    }
}
