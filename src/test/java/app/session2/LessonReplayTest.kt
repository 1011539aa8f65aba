package app.session2

import app.repo.BelteDexRepo
import app.session.ApiConfig
import com.beltedex.shared.util.TokenRegistry
import com.beltedex.shared.voice.VoiceSessionManager
import com.beltedex.shared.voice.VoiceStateMachine
import device.Phone
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer

/**
 * A voice lesson that the backend recorded, replayed from the session's review: the replay's
 * transcript shows the tutor's words.
 */
@RunWith(RobolectricTestRunner::class)
class LessonReplayTest {
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = BackendServer.start()
            ApiConfig.baseUrl = server.baseUrl
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun aRecordedLessonReplaysItsWords() {
        val words = runBlocking {
            val repo = BelteDexRepo { TokenRegistry.getAccessToken() }
            repo.registerWithCode("Asha Rao", "replay@example.org", "secret-pass-1", "SUNRISE-JEE27")
            val auth = repo.login("replay@example.org", "secret-pass-1")
            TokenRegistry.updateTokens(auth.accessToken!!, auth.refreshToken!!, auth.expiresIn)
            server.setEntitlement("replay@example.org", true)
            val session = repo.createSession(repo.getGoals().first().id, null, true)
            val manager = VoiceSessionManager(VoiceStateMachine())
            manager.connect(server.baseUrl.replace("http://", "ws://") + "/api/v2/voice/ws", auth.accessToken!!, session.sessionId)
            val said = withTimeout(15_000) {
                var turns = repo.getSessionReviewForExport(session.sessionId)?.transcript.orEmpty()
                while (turns.isEmpty()) { delay(100); turns = repo.getSessionReviewForExport(session.sessionId)?.transcript.orEmpty() }
                turns.first().text
            }
            manager.destroy()
            TokenRegistry.clear()
            said
        }
        val phone = Phone.start()
        phone.type("Email", "replay@example.org")
        phone.type("Password", "secret-pass-1")
        phone.tap("Sign in")
        phone.waitFor("Your progress")
        phone.tap("Your progress")
        phone.waitFor("Settings")
        phone.tap("Settings")
        phone.scroll("Feedback")
        phone.tap("Feedback")
        phone.waitFor("Open")
        phone.tap("Open")
        phone.waitFor("Replay lesson")
        phone.tap("Replay lesson")
        phone.waitFor("Press play to start the lesson")
        phone.tap("Transcript")
        phone.waitFor(words.take(30))
        phone.close()
    }
}
