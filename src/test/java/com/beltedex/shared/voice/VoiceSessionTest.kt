package com.beltedex.shared.voice

import android.app.Application
import app.repo.BelteDexRepo
import com.beltedex.shared.util.PlatformWebSocket
import com.beltedex.shared.util.TokenRegistry
import com.beltedex.shared.util.WebSocketListener
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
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
        // Waits for the first non-null error; if none comes within 15 seconds, withTimeout throws
        // and the test fails.
        val error = withTimeout(15_000) { manager.stateMachine.sessionError.first { it != null } }
        manager.destroy()

        assertEquals("Voice lessons need an active subscription.", error)
    }

    @Test
    fun aSessionTheServerClosesForGoodIsNotRedialledButAnOrdinaryDropIs() {
        val ended = VoiceSessionManager(VoiceStateMachine())
        val dropped = VoiceSessionManager(VoiceStateMachine())
        // 4009 lies in the WebSocket range for application codes (4000 to 4999), while 1006 is the
        // standard code for a connection lost without a close frame; only 4009 is expected to
        // count as terminal here.
        ended.handleDisconnect(4009, "session not found")
        dropped.handleDisconnect(1006, "")
        assertEquals(true, ended.isTerminallyClosed())
        assertEquals(false, dropped.isTerminallyClosed())
        ended.destroy()
        dropped.destroy()
    }

    @Test
    fun aRetryFrameBreakingItsInvariantIsDroppedAndAnErrorFrameShows() = runBlocking {
        // This socket ignores every call and never reports itself connected, so frames reach the
        // parser only through messageChannel below.
        val manager = VoiceSessionManager(VoiceStateMachine(), wsFactory = {
            object : PlatformWebSocket {
                override fun connect(url: String, headers: Map<String, String>) {}
                override fun send(text: String) {}
                override fun sendBytes(bytes: ByteArray) {}
                override fun close(code: Int, reason: String) {}
                override val isConnected = false
                override fun setListener(listener: WebSocketListener) {}
            }
        })
        manager.connect("ws://localhost/api/v2/voice/ws", "token", "s1")
        // A retry_attempts_inflight of 4 breaks inv_2, so this frame is expected to be dropped
        // with a log line; the next frame gives the count as a string, and the log check expects
        // no dropped: line from it.
        manager.messageChannel.send("""{"type":"segment_retry_requested","data":{"payload":{"retry_attempts_inflight":4}}}""")
        manager.messageChannel.send("""{"type":"segment_retry_requested","data":{"payload":{"retry_attempts_inflight":"2"}}}""")
        manager.messageChannel.send("""{"type":"error","error":"The tutor is busy.","recoverable":true,"turn_id":"t1"}""")
        val error = withTimeout(5_000) { manager.stateMachine.sessionError.first { it != null } }
        manager.destroy()

        assertEquals("The tutor is busy.", error)
        val logs = ShadowLog.getLogsForTag("VoiceSession").map { it.msg }
        assertEquals(listOf("segment_retry_requested dropped: inv_2 retry_attempts_inflight > max"), logs.filter { "dropped:" in it })
        assertEquals(1, logs.count { it.startsWith("WS RAW ← {\"type\":\"segment_retry_requested\"") })
    }
}
