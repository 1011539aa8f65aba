/*
 * A micro-check grade that the server sends on a turn start shows as a verdict only in a store
 * that recorded an answer to that check, while an unanswered store clears its check card instead.
 * A second test drives the voice manager's dropped-input hook and expects the card to come back
 * with submitFailed set. Both tests feed parsed frames straight into
 * SessionStore.reduceTurnStartMicroCheck, with no socket or backend.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.VoiceSessionManager
import com.beltedex.shared.voice.VoiceStateMachine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A grade the server sends for a micro-check counts only when the learner answered that check. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MicroCheckGradeTest {
    /**
     * jsonObject throws if the text parses to anything but an object.
     */
    private fun frame(text: String): JsonObject = Json.parseToJsonElement(text).jsonObject

    /**
     * Turn t1 offers check c1 with two options; both stores see it before any grade.
     */
    private val check = frame(
        """{"type":"turn.start","turn_id":"t1","server_seq":1,
           "micro_check":{"check_id":"c1","check_type":"choose_one","prompt":"2+2?","options":["3","4"]}}"""
    )
    /**
     * Turn t2 carries no check of its own, only metadata grading c1 as correct with answer "4".
     */
    private val grade = frame(
        """{"type":"turn.start","turn_id":"t2","server_seq":2,
           "metadata":{"graded_check_id":"c1","graded_correct":true,"graded_correct_answer":"4"}}"""
    )

    @Test
    fun aGradeForAnAnsweredCheckShowsItsVerdictAndAnUnearnedOneIsDropped() = runBlocking {
        // Two separate stores receive the same frames, so the only difference between them is the
        // submission.
        val answered = SessionStore(VoiceSessionManager(VoiceStateMachine()))
        val unanswered = SessionStore(VoiceSessionManager(VoiceStateMachine()))
        try {
            for (store in listOf(answered, unanswered)) {
                store.reduceTurnStartMicroCheck(check)
                // Waiting for c1 on the card puts the grade after the check is shown.
                withTimeout(2_000) { store.microCheckDisplay.first { it?.check?.checkId == "c1" } }
            }
            // This recorded answer is what lets the later grade count for this store.
            answered.markMicroCheckSubmitted("c1", "4")
            answered.reduceTurnStartMicroCheck(grade)
            unanswered.reduceTurnStartMicroCheck(grade)

            val verdict = withTimeout(2_000) { answered.microCheckDisplay.first { it?.pendingVerdict != null } }!!.pendingVerdict!!
            // Both "4" values agree with the submitted choice and with the grade's correct answer.
            assertEquals(McVerdict("c1", true, "4", "4"), verdict)
            // first returns the null it matched, so assertNull only restates that the card cleared
            // within a second.
            assertNull(withTimeout(1_000) { unanswered.microCheckDisplay.first { it == null } })
        } finally {
            // Destroyed in finally, so a failed assertion still tears down both stores.
            answered.destroy()
            unanswered.destroy()
        }
    }

    @Test
    fun anAnswerTheServerDropsReleasesTheHoldAndAsksForTheAnswerAgain() = runBlocking {
        // Kept in its own variable, so the test can call the manager's hook directly.
        val voice = VoiceSessionManager(VoiceStateMachine())
        val store = SessionStore(voice)
        try {
            store.reduceTurnStartMicroCheck(check)
            withTimeout(2_000) { store.microCheckDisplay.first { it?.check?.checkId == "c1" } }
            store.markMicroCheckSubmitted("c1", "4")
            // what the manager does on a student_input.dropped frame for check c1
            voice.noteStudentInputDropped("c1")
            // The check stays c1, now flagged so its card asks for the answer again.
            val shown = withTimeout(2_000) { store.microCheckDisplay.first { it?.submitFailed == true } }!!
            assertEquals("c1", shown.check.checkId)
        } finally {
            store.destroy()
        }
    }
}
