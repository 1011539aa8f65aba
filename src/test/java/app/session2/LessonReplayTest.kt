package app.session2

import app.repo.BelteDexRepo
import com.beltedex.shared.util.PlatformAudioPlayer
import com.beltedex.shared.util.TokenRegistry
import com.beltedex.shared.voice.VoiceSessionManager
import com.beltedex.shared.voice.VoiceStateMachine
import device.Phone
import java.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * A voice lesson that the backend recorded, opened from Feedback: its review writes the lesson's AI
 * debrief and exports its PDF; replayed from the review, the transcript shows the tutor's words, and
 * playing it back writes the first turn's notes on the board, line by line, at a speed stepped up from 1x; each row reads its time from the lesson's start.
 * A lesson's review, opened from the Library's history, shows its notes' math as the quiz does, hides them and shows them again,
 * and ends with the review list's placeholder.
 */
@RunWith(RobolectricTestRunner::class)
class LessonReplayTest : BackendTestBase() {
    /** The recorded lesson's id. */
    private var lessonId = ""

    /**
     * [email] (paid) hears a lesson's first turn, which the backend records, and asks [question], if given, a second or
     * more into the lesson; returns what the tutor said. Then the app opens the lesson's page in Feedback.
     */
    private fun recordedLessonOnPhone(email: String, question: String? = null): Pair<Phone, String> {
        val words = runBlocking {
            val repo = BelteDexRepo { TokenRegistry.getAccessToken() }
            val auth = signInNewLearner(repo, email, paid = true)
            val session = repo.createSession(repo.getGoals().first().id, null, true).also { lessonId = it.sessionId }
            // The learner is still hearing the first turn when the lesson stops (its audio never drains,
            // so no next turn is asked for): the recording holds that one turn.
            val manager = VoiceSessionManager(VoiceStateMachine(), audioFactory = { StillPlaying() })
            manager.connect(server.baseUrl.replace("http://", "ws://") + "/api/v2/voice/ws", auth.accessToken!!, session.sessionId)
            val said = withTimeout(60_000) {
                var turns = repo.getSessionReviewForExport(session.sessionId)?.transcript.orEmpty()
                while (turns.isEmpty()) { delay(100); turns = repo.getSessionReviewForExport(session.sessionId)?.transcript.orEmpty() }
                turns.first().text
            }
            if (question != null) withTimeout(15_000) {
                val start = Instant.parse(repo.getSessionReviewForExport(session.sessionId)!!.session.startedAt).toEpochMilli()
                while (System.currentTimeMillis() < start + 1_000) delay(50)
                manager.utterance(question)
                while (repo.getSessionReviewForExport(session.sessionId)?.transcript.orEmpty().none { it.text == question }) delay(100)
            }
            manager.destroy()
            said
        }
        newProcess()
        val phone = signInOnPhone(email)
        phone.tap("Your progress")
        phone.waitFor("Settings")
        phone.tap("Settings")
        phone.tap("Account")
        phone.scroll("Feedback")
        phone.tap("Feedback")
        phone.waitFor("Open")
        phone.tap("Open")
        return phone to words
    }

    /**
     * The lesson's review writes its AI debrief from that lesson, and shows it as soon as it has come, though the
     * screen drew nothing while it was asked for; its PDF export ends in its message on this device.
     */
    @Test
    fun aLessonsReviewWritesItsDebriefAndExportsItsPdf() {
        val (phone, _) = recordedLessonOnPhone("debrief@example.org")
        phone.waitFor("Session review")
        // Its stats: the checks, the accuracy and the misconceptions, each figure over its label.
        phone.waitFor("Misconceptions")
        phone.scroll("Generate debrief")
        phone.tap("Generate debrief", settle = false)
        // Only the main looper runs, no frame is drawn, until the debrief has been written and come back.
        val repo = BelteDexRepo { TokenRegistry.getAccessToken() }
        val end = System.currentTimeMillis() + 15_000
        while (runBlocking { repo.getSessionReviewForExport(lessonId) }?.aiReview == null && System.currentTimeMillis() < end) idleLooper()
        repeat(20) { idleLooper() }
        phone.waitFor("You studied Newton's second law")
        phone.waitFor("Regenerate")
        phone.tap("Download PDF", settle = false)
        phone.waitFor("Couldn't create the PDF")
        phone.close()
    }

    @Test
    fun aRecordedLessonReplaysItsWordsAndNotes() {
        val (phone, words) = recordedLessonOnPhone("replay@example.org")
        phone.waitFor("Lesson replay", seconds = 60)
        phone.tap("Lesson replay")
        phone.waitFor("Press play to start the lesson", seconds = 60)
        phone.tap("Transcript")
        phone.waitFor(words.take(30), seconds = 60)
        phone.tap("Replay")
        phone.tap("Play")
        phone.waitFor(words.substringBefore(".").take(30), seconds = 60)
        // The board writes each sentence of the turn as its own line once the turn's audio reaches it.
        phone.until("a later line of '$words' on the board", seconds = 60) { phone.texts().any { it.length >= 10 && words.indexOf(it) > 0 } }
        // The speed steps up from 1x.
        phone.tap("Speed 1.0x")
        phone.waitFor("Speed 1.5x")
        phone.close()
    }

    @Test
    fun eachTranscriptRowReadsItsTimeFromTheLessonsStart() {
        val (phone, _) = recordedLessonOnPhone("times@example.org", question = "What is a newton?")
        phone.waitFor("Lesson replay")
        phone.tap("Lesson replay")
        phone.tap("Transcript")
        phone.scroll("What is a newton?")
        val texts = phone.texts()
        val time = texts[texts.indexOf("What is a newton?") + 1]
        assertTrue(texts.toString(), time.matches(Regex("\\d+:\\d\\d")) && time != "0:00")
        phone.close()
    }

    @Test
    fun aReviewsNotesHideAndShowAgain() {
        val repo = BelteDexRepo { TokenRegistry.getAccessToken() }
        runBlocking {
            signInNewLearner(repo, "notes-toggle@example.org")
            repo.createSession(repo.getGoals().first().id, "chem-mole", true)
        }
        newProcess()
        val phone = signInOnPhone("notes-toggle@example.org")
        phone.tap("Library")
        phone.tap("The mole and molar mass")
        phone.scroll("Notes (1)")
        val note = "A mole is the amount of substance that holds 6.022 × 10²³ particles, the Avogadro number."
        phone.waitFor(note)
        phone.tap("Hide")
        phone.until("the notes hidden") { "Show" in phone.texts() && note !in phone.texts() }
        phone.tap("Show")
        phone.waitFor(note)
        // Below it, the review list: no examples in this review, so its placeholder shows.
        phone.scroll("No examples yet")
        phone.close()
    }

    private fun idleLooper() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        Thread.sleep(10)
    }
}

private class StillPlaying : PlatformAudioPlayer {
    override fun initialize(sampleRate: Int, channelCount: Int) {}
    override fun write(data: ByteArray) {}
    override fun flush() {}
    override fun play() {}
    override fun pause() {}
    override fun stop() {}
    override fun release() {}
    override fun setVolume(volume: Float) {}
    override val isDrained: Boolean get() = false
}
