package com.beltedex.shared.voice

import android.app.Application
import app.repo.BelteDexRepo
import com.beltedex.shared.util.TokenRegistry
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendTestBase

/**
 * The live voice session against the backend stand-in: the manager connects, sends
 * session.connect, and the server's frames reach the manager's state through the parser and
 * the inbound dispatcher.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceSessionTest : BackendTestBase() {
    @Test
    fun anUnpaidLearnerIsToldThatTheVoiceTutorNeedsASubscription() = runBlocking {
        TokenRegistry.clear()
        val repo = BelteDexRepo { TokenRegistry.getAccessToken() }
        val auth = signInNewLearner(repo, "voice1@example.org")
        val session = repo.createSession(repo.getGoals().first().id, null, true)

        val manager = VoiceSessionManager(VoiceStateMachine())
        manager.connect(server.baseUrl.replace("http://", "ws://") + "/api/v2/voice/ws", auth.accessToken!!, session.sessionId)
        val error = withTimeout(15_000) { manager.stateMachine.sessionError.first { it != null } }
        manager.destroy()

        assertEquals("Voice lessons need an active subscription.", error)
    }

    @Test
    fun aSessionTheServerClosesForGoodIsNotRedialledButAnOrdinaryDropIs() {
        val ended = VoiceSessionManager(VoiceStateMachine())
        val dropped = VoiceSessionManager(VoiceStateMachine())
        ended.handleDisconnect(4009, "session not found")
        dropped.handleDisconnect(1006, "")
        assertEquals(true, ended.isTerminallyClosed())
        assertEquals(false, dropped.isTerminallyClosed())
        ended.destroy()
        dropped.destroy()
    }
}
