package app.tutor.ui2

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.Source
import okio.Timeout
import okio.buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.BackendTestBase

/**
 * The tutor chat (Home → Ask the tutor): an answer's math shows as math text (10^{23} as 10²³), the newest answer is
 * read aloud (its Stop shows while the speech streams), and a folder included through the Sources sheet's rows is
 * counted in the sources row until Clear drops it.
 */
@RunWith(RobolectricTestRunner::class)
class TutorChatTest : BackendTestBase() {
    @Test
    fun theAnswerShowsItsMathIsReadAloudAndAnIncludedFolderIsCountedUntilCleared() {
        val phone = newLearnerOnPhone("tutor-chat@example.org")
        phone.tap("Ask the tutor")
        phone.waitFor("Read aloud")
        phone.type("", "How many particles are in one mole?")
        phone.tap("Send")
        phone.waitFor("holds 6.022 × 10²³ particles")
        phone.tap("Read aloud")
        phone.waitFor("Stop")
        phone.waitFor("Read aloud", 30)
        phone.tap("Sources")
        phone.waitFor("My documents")
        phone.tap("Include")
        phone.tap("Apply")
        phone.waitFor("Sources: 1 included")
        phone.tap("Clear")
        phone.until("the sources row to go") { "Sources: 1 included" !in phone.texts() }
        phone.close()
    }

    /** Speech whose bytes arrive in odd-sized reads reaches the player whole, every sample on its own two bytes. */
    @Test
    fun speechReadInOddPiecesKeepsEveryByte() = runBlocking {
        val pcm = ByteArray(10) { it.toByte() }
        val threeAtATime = object : Source {
            var at = 0
            override fun read(sink: Buffer, byteCount: Long): Long {
                if (at == pcm.size) return -1
                val n = minOf(3, pcm.size - at)
                sink.write(pcm, at, n)
                at += n
                return n.toLong()
            }
            override fun timeout() = Timeout.NONE
            override fun close() {}
        }
        val response = Response.Builder().request(Request.Builder().url("http://localhost/api/coach/voice/tts-stream").build())
            .protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(threeAtATime.buffer().asResponseBody("audio/pcm".toMediaType())).build()
        val channel = Channel<ByteArray>(Channel.UNLIMITED)
        TtsStreamPlayer(RuntimeEnvironment.getApplication()).pumpResponse(response, channel, 1, 0L)
        assertArrayEquals(pcm, channel.toList().fold(ByteArray(0)) { all, chunk -> all + chunk })
    }
}
