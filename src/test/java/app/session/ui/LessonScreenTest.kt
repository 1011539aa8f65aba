package app.session.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.getOrNull
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import server.CoachApi
import testing.BackendTestBase

/**
 * A paid learner's live lesson on the phone: as the tutor's turns arrive the lesson screen writes
 * the notebook's lines (turn.start's draw_program) and its top bar the step of the lesson's plan (the
 * session's view), its card the tutor's caption (its math as the board shows it, its spoken part in step with the
 * speech and held while paused), and its feedback sheet asks how the part went;
 * a lesson that opens on a figure outlines each region as the caption reaches its name and zooms to the region
 * the tutor points at while auto-zoom is on, and
 * paused past its turn's advance it goes on to its check once resumed; the lesson's "Ask tutor"
 * opens the tutor chat, which answers a typed question from the concept's text. A first wrong answer to the
 * lesson's check keeps it open: Retry asks it again, and the second answer is graded; a right first answer raises the
 * lesson's new-concept badge; its sheet, dragged down by its head, rests at the head and, dragged up, opens again;
 * after a wrong check,
 * the end's Review mistakes opens the lesson's review, which shows that check with its answer. A raised hand cuts the
 * tutor's turn at once; a doubt typed in its sheet is answered, and the cut turn given again. A notebook page draws its figure
 * above its lines, collapsed once they show; expanded, it opens whole, full-screen. An earlier page read back floats
 * the live page as a card, which a tap goes back to. The mole lesson's mastery loop, after its check, asks its questions in
 * the lesson's question sheet until two are right in a row, and the summary counts them; a loop question left unanswered
 * ends the loop, and the summary counts the answers given.
 */
@RunWith(RobolectricTestRunner::class)
class LessonScreenTest : BackendTestBase(newProcessEachTest = true) {
    @Test
    fun theLessonWritesTheTutorsNotebookLinesAsTheTurnsArrive() {
        val phone = quickStartLesson("notes@example.org")
        // A notebook line: the bullet as written out, a text of its own (the turn's narration holds it, its bullets start "• ").
        val line = "Doubling the net force doubles the acceleration, while doubling the mass halves it"
        phone.until("the notebook line '$line'") { line in phone.texts() }
        // The top bar's step is where the lesson is of its plan (two slices, then the check): the second slice or past it.
        phone.until("the step of the lesson's plan") { phone.texts().any { it.endsWith("Step 2 of 3") || it.endsWith("Step 3 of 3") } }
        phone.tap("Give feedback")
        phone.waitFor("How was this part of the lesson?")
        assertFalse(phone.texts().toString(), phone.texts().any { it.startsWith("null ") })
        phone.tap("Clear")
        phone.close()
    }

    @Test
    fun draggingTheNotebookBackPausesFollowingAndTheLiveBadgeJumpsToTheNewestLine() {
        val phone = quickStartLesson("follow@example.org")
        val line = "Doubling the net force doubles the acceleration, while doubling the mass halves it"
        phone.until("the notebook line '$line'") { line in phone.texts() }
        // The learner drags the page down, reading back: following pauses and the live badge shows.
        val at = phone.host.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == line } }.boundsInRoot.center
        val touch = PointerType.Touch
        phone.host.scene.sendPointerEvent(PointerEventType.Press, at, type = touch)
        for (i in 1..12) { phone.host.scene.sendPointerEvent(PointerEventType.Move, at + Offset(0f, 25f * i), type = touch); phone.step() }
        phone.host.scene.sendPointerEvent(PointerEventType.Release, at + Offset(0f, 300f), type = touch)
        phone.waitFor("\u2193 Live")
        // Its tap follows the newest line again, and the badge goes.
        phone.tap("\u2193 Live")
        phone.until("the live badge gone") { "\u2193 Live" !in phone.texts() }
        phone.close()
    }

    @Test
    fun aWrongAnswerKeepsTheCheckOpenAndRetryAsksItAgain() {
        val phone = quickStartLesson("retry@example.org")
        phone.waitFor("Quick check", 60)
        // The check's head collapses it to a peek (its options go) and opens it again.
        phone.tap("Collapse")
        assertFalse(phone.texts().toString(), "20 m/s²" in phone.texts())
        phone.tap("Expand")
        // Collapsed right after the pick, the check opens again when its verdict comes back.
        phone.tap("20 m/s²", settle = false)
        phone.tap("Collapse")
        // The tutor keeps the check open: its verdict, and Retry, which gives the options again.
        phone.waitFor("Retry", 30)
        assertTrue(phone.texts().toString(), "✗ Not quite" in phone.texts())
        phone.tap("Retry")
        phone.tap("5 m/s²")
        // The second answer is graded and the lesson goes on to its summary card, which counts the check once.
        phone.waitFor("Session Summary", 60)
        // It opens on the lesson's end: complete, with a word on the perfect score.
        phone.waitFor("Perfect score! You're crushing it!")
        assertTrue(phone.texts().toString(), "Session Complete!" in phone.texts() && "100% accuracy on 1 questions" in phone.texts())
        val texts = phone.texts()
        assertEquals(texts.toString(), "1/1", texts[texts.indexOf("Correct") - 1])
        // Finish: the session's stats card heads its end, with the check's accuracy.
        phone.scroll("Finish")
        phone.tap("Finish")
        phone.waitFor("Session complete")
        assertTrue(phone.texts().toString(), "1/1" in phone.texts() && "100%" in phone.texts())
        // Back to Today leaves for the home screen.
        phone.scroll("Back to Today")
        phone.tap("Back to Today")
        phone.waitFor("Your progress")
        phone.close()
    }

    @Test
    fun theQuickCheckSheetIsDraggedDownToItsHeadAndUpOpenAgain() {
        val phone = quickStartLesson("drag@example.org")
        phone.waitFor("Quick check", 60)
        phone.dragSheet(600f)
        phone.until("the check down to its head") { "Expand" in phone.texts() && "20 m/s²" !in phone.texts() }
        phone.scroll("Expand") // on this small screen the head rests below the pane's view, which ends above the floating pill
        phone.dragSheet(-600f)
        phone.until("the check open again") { "Collapse" in phone.texts() && "20 m/s²" in phone.texts() }
        phone.close()
    }

    /** Drags the quick-check sheet by its head [dy] pixels down (or up), in twelve moves. */
    private fun device.Phone.dragSheet(dy: Float) {
        val at = host.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Quick check" } }.boundsInRoot.center
        host.scene.sendPointerEvent(PointerEventType.Press, at, type = PointerType.Touch)
        for (i in 1..12) { host.scene.sendPointerEvent(PointerEventType.Move, at + Offset(0f, dy * i / 12), type = PointerType.Touch); step() }
        host.scene.sendPointerEvent(PointerEventType.Release, at + Offset(0f, dy), type = PointerType.Touch)
        settle()
    }

    @Test
    fun theSummarysSessionEndCardStartsTheNextStepItRecommends() {
        val phone = quickStartLesson("end-card@example.org")
        phone.waitFor("Quick check", 60)
        phone.tap("5 m/s²", settle = false)
        // The right answer moves the concept from no mastery: the lesson's badge says so for a moment.
        phone.until("the unlocked concept's badge") { "New concept unlocked" in phone.texts() }
        phone.waitFor("Session Summary", 60)
        // The summary's session-end card: the concept's checks, then the recommended steps ("Learn " and a weaker concept).
        phone.scroll("1 of 1 checks correct")
        phone.scroll("New session")
        val label = phone.texts().first { it.startsWith("Learn ") }
        phone.scroll(label)
        phone.tap(label)
        phone.until("a lesson on ${label.removePrefix("Learn ")}") { "Next up: ${label.removePrefix("Learn ")}" in phone.texts() }
        phone.close()
    }

    @Test
    fun askTutorOpensTheTutorChatThatAnswersATypedQuestionFromTheConcept() {
        val phone = quickStartLesson("ask-tutor@example.org")
        phone.waitFor("Ask tutor", 30)
        phone.tap("Ask tutor")
        phone.waitFor("I can help with Newton's second law")
        phone.type("Ask a question", "What happens to the acceleration if the mass doubles?")
        phone.tap("Send")
        // The reply: the concept's sentences that share the question's words, the closest first.
        phone.waitFor("doubling the mass halves it. Newton's second law says")
        phone.close()
    }

    @Test
    fun theSuggestedNextStepOpensALessonOnTheConceptItNames() {
        val phone = quickStartLesson("suggested@example.org")
        // The lesson's suggested next step ("Learn " and the goal's weakest other concept), beside its key points.
        phone.until("the suggested next step") { phone.texts().any { it.startsWith("Learn ") } }
        val label = phone.texts().first { it.startsWith("Learn ") }
        phone.tap(label)
        // Not a question to the tutor: a lesson on that concept.
        phone.until("a lesson on ${label.removePrefix("Learn ")}") { "Next up: ${label.removePrefix("Learn ")}" in phone.texts() }
        phone.close()
    }

    @Test
    fun theTutorsCaptionIsDrawnAcrossTheLessonCard() {
        val phone = quickStartLesson("captions@example.org")
        // The first or second turn's narration (its notebook lines drop the full stop), as the caption at the card's foot:
        // wider than half the screen, as it wraps across the card.
        val narration = Regex("Newton's second law says .* net force\\.|Doubling the net force .* squared\\.")
        val caption = { phone.host.nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { narration.matches(it.text) } } }
        phone.until("the caption drawn across the card") { (caption()?.boundsInRoot?.width ?: 0f) > phone.host.widthPx / 2 }
        phone.close()
    }

    @Test
    fun theCaptionShowsItsMathAndItsSpokenPartKeepsToTheSpeechAndHoldsWhilePaused() {
        val phone = newLearnerOnPhone("caption-timing@example.org").also { server.setEntitlement("caption-timing@example.org", true) }
        phone.scroll("The mole and molar mass") // today's suggestion
        phone.tap("The mole and molar mass")
        phone.waitFor("Next up: The mole and molar mass")
        phone.tap("Start", settle = false)
        // Turn 1 gives the Avogadro number's 10^{23} as MathDisplay shows it, and its white part ends about as its audio does.
        val first = "A mole is the amount of substance that holds 6.022 × 10²³ particles, the Avogadro number."
        val audioMs = CoachApi.speech("$first Molar mass is the mass of one mole in grams and equals the relative formula mass.", speed = 0.85f).size / 48 // the learner's first speed
        var startedAt = 0L
        phone.until("turn 1's caption spoken to its end") {
            val c = phone.caption(first) ?: return@until false
            if (spoken(c) > 0 && startedAt == 0L) startedAt = System.currentTimeMillis()
            spoken(c) == c.length
        }
        val took = System.currentTimeMillis() - startedAt
        assertTrue("spoken in $took ms, its audio $audioMs ms", abs(took - audioMs) < 700)
        // Paused early in turn 2, its spoken part holds still; resumed, it goes on from there.
        val second = "Moles are found by dividing a mass in grams by the molar mass."
        phone.until("turn 2's caption under way") { phone.caption(second)?.let(::spoken) in 1..60 }
        phone.tap("Pause session", settle = false)
        var held = -1
        var heldSince = 0L
        phone.until("turn 2's caption held still", seconds = 4) {
            val now = spoken(phone.caption(second)!!)
            if (now != held) heldSince = System.currentTimeMillis().also { held = now }
            System.currentTimeMillis() - heldSince > 1500
        }
        phone.tap("Resume session", settle = false)
        phone.until("turn 2's caption going on") { phone.caption(second)?.let(::spoken) != held }
        assertTrue("from $held", (phone.caption(second)?.let(::spoken) ?: 0) > held)
        phone.close()
    }

    @Test
    fun aRaisedHandCutsTheTurnUnderWayAndTheTutorGivesItAgainAfterAnsweringTheQuestion() {
        val phone = quickStartLesson("raise-hand@example.org", settle = false)
        // Turn 1's caption, its spoken part under way (about 80 characters a second), when the hand goes up.
        val first = "Newton's second law says that the net force"
        phone.until("turn 1's caption under way") { phone.caption(first)?.let(::spoken) in 30..90 }
        val cut = spoken(phone.caption(first)!!)
        phone.tap("Raise hand — ask a side question", settle = false)
        // Voice and caption stop at once: the spoken part holds near where the hand went up (the caption reads the playhead
        // each 100 ms, about 8 characters), and nothing more of the turn plays.
        var held = -1
        var heldSince = 0L
        phone.until("turn 1's caption held still", seconds = 4) {
            val now = phone.caption(first)?.let(::spoken) ?: 0
            assertTrue("turn 1's caption went on from $cut to $now", now <= cut + 30)
            if (now != held) heldSince = System.currentTimeMillis().also { held = now }
            System.currentTimeMillis() - heldSince > 1500
        }
        // The doubt sheet over the dimmed lesson: a doubt typed there is answered from the concept's text, then the cut turn is
        // given again, spoken to its end.
        phone.waitFor("Back to lesson")
        phone.type("Type your doubt", "What happens if the mass doubles?")
        phone.tap("Send", settle = false)
        phone.until("the answer") { phone.caption("You asked: What happens if the mass doubles?")?.text?.contains("doubling the mass halves it") == true }
        phone.until("turn 1 given again") { phone.caption(first)?.let { spoken(it) == it.length } == true }
        phone.close()
    }

    /** A turn's caption (its narration; a notebook line drops the full stop) on this phone. */
    private fun device.Phone.caption(start: String) = host.nodes().firstNotNullOfOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().firstOrNull { it.text.startsWith(start) && it.spanStyles.isNotEmpty() } }

    /** The part of a caption spoken, in full white. */
    private fun spoken(c: AnnotatedString) = c.spanStyles.firstOrNull { it.item.color == Color.White }?.end ?: 0

    @Test
    fun aLessonInThePlayerArmShowsItsCheckInThePlayersSheetOverTheCard() {
        val email = "player@example.org"
        val phone = newLearnerOnPhone(email)
        server.setUiExperiment(email, "lesson_layout", "player", mapOf("layout" to "player"))
        server.setEntitlement(email, true)
        for (text in listOf("Recommendations", "Practice", "Open")) { phone.waitFor(text); phone.tap(text) }
        phone.waitFor("Next up: Newton's second law")
        phone.tap("Start")
        // The player layout (renderSession): the card (the chapter's SessionContent) with its End over the notebook page,
        // the voice controls under it, and the check in the player's sheet over the card; collapsed, the sheet keeps only its bar.
        phone.waitFor("Quick check", 60)
        assertTrue(phone.texts().toString(), "End" in phone.texts() && "Raise hand" in phone.texts())
        phone.tap("Collapse")
        phone.until("the sheet down to its bar") { "Expand" in phone.texts() && "20 m/s²" !in phone.texts() }
        // The controls' Hint asks the tutor for a hint, which it answers.
        phone.tap("Hint")
        phone.until("the hint's answer") { phone.texts().any { it.startsWith("You asked: Can I have a hint?") } }
        // Pause session pauses the lesson: the main button resumes it.
        phone.tap("Pause session")
        phone.until("the lesson paused") { "Resume" in phone.texts() && "Raise hand" !in phone.texts() }
        phone.tap("Resume")
        phone.until("the lesson going on") { "Raise hand" in phone.texts() }
        phone.tap("Expand")
        // The chapter rail's Hide check hides the sheet, and Show check gives it back.
        phone.tap("Hide check")
        phone.until("the check hidden") { "Show check" in phone.texts() && "Quick check" !in phone.texts() }
        phone.tap("Show check")
        // End asks first; Keep going stays in the lesson.
        phone.tap("End")
        phone.waitFor("Leave session?")
        phone.tap("Keep going")
        phone.until("the dialog gone") { "Leave session?" !in phone.texts() }
        // The captions switch (ToggleStateUpdater) turns the captions off and on again.
        phone.tap("Captions on")
        phone.until("captions off") { "Captions off" in phone.texts() }
        phone.tap("Captions off")
        phone.until("captions on") { "Captions on" in phone.texts() }
        // The right answer, picked in the sheet, ends the lesson on its summary.
        phone.tap("5 m/s²")
        phone.waitFor("Session Summary", 60)
        phone.close()
    }

    @Test
    fun theMoleLessonsMasteryLoopGradesEachPickRemediatesAWrongOneAndEndsAtItsStreak() {
        // The check answered, the loop's first question fills the sheet; a right pick is graded and the next comes by itself.
        val phone = moleLoop("loop@example.org")
        phone.tap("A. 6.022 × 10²³", settle = false)
        phone.waitFor("1 of 1 correct · streak 1/2")
        phone.waitFor("A. 28 g/mol")
        // A wrong pick: the verdict, the right answer, its worked steps and the remediation; then the next comes by itself.
        phone.tap("A. 28 g/mol", settle = false)
        phone.until("the grade and its remediation") { phone.texts().containsAll(listOf("Not quite", "The answer is B. 44 g/mol.",
            "Molar mass equals the relative formula mass in grams per mole. 12 + 2 x 16 = 44, so it is 44 g/mol.",
            "Add the atoms' relative masses: one carbon and two oxygens give 44 g/mol.", "1 of 2 correct · streak 0/2",
            "• Molar mass is the mass of one mole in grams and equals the relative formula mass.")) }
        phone.waitFor("A. 3.011 × 10²³")
        phone.tap("A. 3.011 × 10²³", settle = false)
        phone.waitFor("B. 2 mol")
        // Two right in a row reach the streak: Continue ends the loop, its totals left in the pane.
        phone.tap("B. 2 mol", settle = false)
        phone.waitFor("3 of 4 correct · streak 2/2")
        phone.tap("Continue", settle = false)
        phone.until("the loop's end") { "B. 2 mol" !in phone.texts() && "3 of 4 correct · streak 2/2" in phone.texts() }
        // The check graded before the loop is closed: the pane beneath does not offer it again as unsent.
        assertTrue(phone.texts().toString(), "Your answer did not reach the tutor." !in phone.texts())
        // The summary counts the check and the loop's questions.
        phone.waitFor("Session Summary", 60)
        assertTrue(phone.texts().toString(), "80% accuracy on 5 questions" in phone.texts())
        phone.close()
    }

    @Test
    fun aMasteryLoopQuestionLeftUnansweredEndsTheLoopAndTheSummaryCountsTheAnswersGiven() {
        val phone = moleLoop("loop-left@example.org")
        // Left unanswered, the app lets the question go and resumes (its health monitor): the loop ends and the lesson sums up.
        phone.waitFor("Session Summary", 90)
        assertTrue(phone.texts().toString(), "100% accuracy on 1 questions" in phone.texts())
        phone.close()
    }

    /** A new paid learner's mole lesson, its check answered right, at the mastery loop's first question. */
    private fun moleLoop(email: String) = paidLesson(email, false, "The mole and molar mass", "Next up: The mole and molar mass").also {
        it.waitFor("Quick check", 90)
        it.tap("2 mol", settle = false)
        it.waitFor("One mole of any substance holds about how many particles?", 30)
    }

    /** A new paid learner's lesson, opened from practice's assignment topic (Mechanics: Newton's second law). */
    private fun quickStartLesson(email: String, settle: Boolean = true) =
        paidLesson(email, settle, "Recommendations", "Practice", "Open", "Next up: Newton's second law")

    /** A new paid learner taps each of [path] once it shows, up to its last, the lesson's "Next up", then Start. */
    private fun paidLesson(email: String, settle: Boolean, vararg path: String): device.Phone {
        val phone = newLearnerOnPhone(email)
        server.setEntitlement(email, true)
        path.forEachIndexed { i, text -> phone.waitFor(text); if (i < path.lastIndex) phone.tap(text) }
        phone.tap("Start", settle)
        return phone
    }

    @Test
    fun theHeadersGoalsShowThePlanAndItsEndChipAsksBeforeTheLessonEnds() {
        val phone = quickStartLesson("leave@example.org")
        phone.until("the lesson's step") { phone.texts().any { Regex("Step \\d of 3").containsMatchIn(it) } }
        // The header card's Goals button shows the session's plan in its place; a tap on the card gives the header back.
        phone.tap("Goals")
        phone.waitFor("Lesson plan")
        phone.tap("Lesson plan")
        phone.until("the header again") { "Lesson plan" !in phone.texts() && "End" in phone.texts() }
        phone.tap("End")
        phone.waitFor("Leave session?")
        // Its line tells how far the lesson is: the header's step.
        phone.until("the header's step in the dialog") {
            phone.texts().let { t -> t.any { s -> Regex("Step (\\d) of 3").find(s)?.let { "You're ${it.groupValues[1]} of 3 in — good stopping point, or keep going?" in t } == true } }
        }
        phone.tap("Keep going")
        phone.until("the lesson kept") { "Leave session?" !in phone.texts() }
        phone.tap("End")
        phone.tap("End — progress saved")
        phone.until("the lesson left for where it was started") { "End" !in phone.texts() && "Show completed" in phone.texts() }
        phone.close()
    }

    @Test
    fun theLessonAsksForTheMicrophoneAndOnceAllowedItsMicHearsTheRoom() {
        val phone = quickStartLesson("mic@example.org")
        // The lesson asks the system for the microphone (the phone's user allows it); unmuted, its recorder runs.
        phone.until("the microphone asked for") {
            shadowOf(phone.current).lastRequestedPermission?.requestedPermissions?.contains("android.permission.RECORD_AUDIO") == true
        }
        // The mic button takes a tap while the tutor is quiet.
        phone.until("the mic unmuted") {
            if ("(Unmute microphone)" in phone.texts()) phone.tap("Unmute microphone")
            phone.texts().any { it.startsWith("(Mute microphone") }
        }
        phone.until("the lesson's mic capturing") { ShadowLog.getLogsForTag("MicCapture").any { it.msg.startsWith("Capture thread started") } }
        assertTrue(ShadowLog.getLogsForTag("MicCapture").none { it.msg.contains("not granted") })
        phone.close()
    }

    @Test
    fun aLessonLeftMidwayIsOfferedInTheLobbyAndResumed() {
        val first = quickStartLesson("resume@example.org")
        first.until("the lesson's first notebook line") { first.texts().any { it.startsWith("Doubling the net force doubles") } }
        // The app's process ends mid-lesson; started again (still signed in), the next lesson's lobby offers the one left.
        newProcess()
        val phone = device.Phone.start()
        listOf("Recommendations", "Practice", "Newton's second law", "Open").forEach { phone.waitFor(it); phone.tap(it) }
        phone.waitFor("You have an unfinished session on Newton's second law.")
        phone.tap("Resume session")
        phone.until("the lesson's step") { phone.texts().any { Regex("Step \\d of 3").containsMatchIn(it) } }
        // The lesson on show is the one left: the session that this lobby prepared has taught nothing.
        val user = server.store.userByEmail("resume@example.org")!!
        val sessions = server.store.objects.values.filter { it["kind"] == "coach" && it["user_id"] == user.id }
        assertTrue(sessions.toString(), sessions.size == 2 && sessions.count { it["turns"] as Int > 0 } == 1)
        phone.close()
    }

    @Test
    fun reviewMistakesAfterAWrongCheckShowsThatCheckWithItsAnswer() {
        val phone = quickStartLesson("mistakes@example.org")
        phone.waitFor("20 m/s²", 60)
        phone.tap("20 m/s²")
        // Where a wrong answer is offered a retry, the second answer is wrong too.
        phone.until("the lesson's summary") {
            phone.texts().let { t -> listOf("Retry", "12 m/s²").firstOrNull { it in t }?.let { phone.tap(it, settle = false) } }
            "Session Summary" in phone.texts()
        }
        phone.scroll("Finish")
        phone.tap("Finish")
        phone.tap("Review mistakes")
        phone.scroll("Not quite: the answer is B. 5 m/s²")
        assertTrue(phone.texts().toString(), "✗ A net force of 10 N acts on a 2 kg block. What is its acceleration?" in phone.texts())
        phone.close()
    }

    @Test
    fun theOpeningFigureZoomsToTheRegionTheTutorPointsAtWhileAutoZoomIsOn() {
        val phone = bondingLesson("figure@example.org")
        // The seed's figure of ionic and covalent bonds: Na+ (blue) at x 0.06-0.24 of it, Cl- (green) at 0.30-0.48, then a gap to 0.64.
        fun pixelInTheGap() = phone.figurePixels(0.62f).single() // right of its middle
        // The tutor's first focus is Na+: zoomed 4/3 to it, the view kept on the image (its left edge at the figure's), Cl- covers the gap.
        phone.until("the figure zoomed to Na+") { phone.figure() != null && pixelInTheGap() == 0x15803D }
        // Paused, the tutor stays on the figure.
        phone.tap("Pause session", settle = false)
        TutorGlobals.sheetVisible.value = false // the settings' Auto-zoom figures switch off
        // Not zoomed, the figure's background shows in the gap.
        phone.until("the figure zoomed out") { pixelInTheGap() == 0xF8FAFC }
        TutorGlobals.sheetVisible.value = true
        // The pause is held longer than the turn's audio (3 s at most) and the 3 s after it; resumed, the lesson goes on to its check.
        val heldUntil = System.currentTimeMillis() + 7000
        while (System.currentTimeMillis() < heldUntil) phone.step()
        phone.tap("Resume session", settle = false)
        phone.until("the check after the resume") { "Quick check" in phone.texts() }
        phone.close()
    }

    @Test
    fun theFigureOutlinesEachRegionAsTheTutorNamesIt() {
        val phone = bondingLesson("outline@example.org")
        TutorGlobals.sheetVisible.value = false // the settings' Auto-zoom figures switch off: the regions stay where the seed has them
        val narration = "In the figure, sodium has given an electron to chlorine, leaving the ions Na+ and Cl-, while carbon and hydrogen in methane hold a shared pair of electrons."
        // Each region is drawn in once, in the notebook's ink, by a hand-drawn loop round it that starts at its top: a little
        // above the region (which spans y 0.35-0.65 of the figure), just right of its middle.
        val middles = linkedMapOf("Na+" to 0.15f, "Cl-" to 0.39f, "shared pair" to 0.78f)
        fun inked(c: Int) = (c shr 16 and 0xFF) > (c shr 8 and 0xFF) + 30 && (c shr 8 and 0xFF) > (c and 0xFF) + 20
        try {
            for ((name, x) in middles) {
                phone.until("the loop round $name") {
                    phone.figure() != null && phone.figurePixels(x + 0.005f, ys = List(13) { 0.3f + it * 0.004f }).any(::inked)
                }
                // Held from the turn's start, Na+ comes first; Cl- and the shared pair once the caption reaches their names
                // (a caption that has given way to the next turn's was spoken whole).
                val spoken = phone.caption(narration.take(40))?.let(::spoken) ?: narration.length
                assertTrue("$name outlined at ${narration.take(spoken)}", name == "Na+" || spoken >= narration.indexOf(name))
            }
        } finally {
            TutorGlobals.sheetVisible.value = true
        }
        phone.close()
    }

    @Test
    fun theNotebookPageDrawsItsFigureWhichExpandsAndOpensWholeFullScreen() {
        val phone = bondingLesson("page@example.org")
        // The pages are the chapter strip's tabs, each its mark (live or done), then its title.
        phone.until("the second page's chapter tab") { phone.texts().any { it.endsWith(" Electron sharing") } }
        phone.tap("Hide captions", settle = false) // the caption lies over the card
        phone.tap("Pause session", settle = false)
        phone.tap("\u2713 Electron transfer") // the first page's tab, done
        // Read back, the live page floats in a corner.
        phone.until("the live page's card") { "Live: Electron sharing" in phone.texts() }
        // The first page's figure (described by its address), collapsed once its lines show.
        phone.until("the page's figure") { phone.figure() != null }
        phone.tap("Expand figure")
        phone.until("the figure expanded") { "\u2922" in phone.texts() }
        phone.tap("Show whole image")
        phone.until("the figure full-screen") { phone.host.layers().size > 1 }
        phone.back()
        phone.until("the full-screen figure closed") { phone.host.layers().size == 1 }
        phone.tap("Live: Electron sharing")
        phone.until("the live page again") { "Live: Electron sharing" !in phone.texts() }
        phone.close()
    }

    @Test
    fun aCompositeFigureOpensOnTheWhiteboardsStageOverItsImage() {
        // The power rule's figure is composite: its segment's visual script asks for the stage, described by its regions.
        val phone = paidLesson("stage@example.org", false, "Derivative of a power", "Next up: Derivative of a power")
        phone.until("the whiteboard's button") { "Open whiteboard" in phone.texts() }
        phone.tap("Pause session", settle = false)
        phone.tap("Open whiteboard")
        phone.until("the stage's image") {
            phone.host.nodes().any { "The curve of x squared: curve, tangent" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        }
        phone.close()
    }

    /** A new paid learner's lesson on Chemical bonding (Ionic and covalent bonds), which opens on the seed's figure. */
    private fun bondingLesson(email: String) =
        paidLesson(email, false, "Learn a concept", "Chemistry", "Chemical bonding", "Start", "Next up: Ionic and covalent bonds")

    /** The lesson's figure: its image, described by its address (the seed's SVG in a data URI). */
    private fun device.Phone.figure() =
        host.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { d -> d.startsWith("data:image/svg") } }

    /** The figure's colours (RGB) at x [xs] and each y of [ys] (halfway down unless given) of its unzoomed 600 x 400 image, centred in its box. */
    private fun device.Phone.figurePixels(vararg xs: Float, ys: List<Float> = listOf(0.5f)): List<Int> {
        val b = figure()!!.layoutInfo.parentInfo!!.parentInfo!!.coordinates.boundsInRoot() // the figure's box, unzoomed
        val width = minOf(b.width, b.height * 1.5f)
        return host.frame().use { frame ->
            org.jetbrains.skia.Bitmap.makeFromImage(frame).use { bmp ->
                xs.flatMap { x -> ys.map { y -> bmp.getColor((b.center.x - width / 2 + width * x).toInt(), (b.center.y + width / 1.5f * (y - 0.5f)).toInt()) and 0xFFFFFF } }
            }
        }
    }
}
