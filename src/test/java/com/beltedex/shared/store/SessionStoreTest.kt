package com.beltedex.shared.store

import android.app.Application
import app.repo.BelteDexRepo
import com.beltedex.shared.util.TokenRegistry
import com.beltedex.shared.voice.VoiceSessionManager
import com.beltedex.shared.voice.VoiceStateMachine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendTestBase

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
}
