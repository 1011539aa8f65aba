package app.review

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.repo.BelteDexRepo
import com.beltedex.shared.util.TokenRegistry
import device.Phone
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendTestBase

/**
 * What a wrong practice answer leaves to review, from the Library tab: a spaced-repetition card of its
 * concept, turned over and swiped to a grade to the review's end, and the mistake in the journal, whose Review
 * opens the tutor on its concept.
 */
@RunWith(RobolectricTestRunner::class)
class CardReviewTest : BackendTestBase(newProcessEachTest = true) {
    private fun afterAWrongAnswer(email: String): Phone {
        runBlocking {
            val repo = BelteDexRepo { TokenRegistry.getAccessToken() }
            signInNewLearner(repo, email)
            val practice = repo.startPractice("phy-newton2", 0, 1)
            repo.submitPracticeAnswer(practice.sessionId, practice.question!!.questionId, "D", 2f, 0)
        }
        newProcess()
        val phone = signInOnPhone(email)
        phone.tap("Library")
        return phone
    }

    @Test
    fun aDueCardIsTurnedOverAndGraded() {
        val phone = afterAWrongAnswer("cards@example.org")
        phone.waitFor("Open SRS due cards")
        phone.tap("Open SRS due cards")
        phone.waitFor("What do you remember about Newton's second law?")
        phone.tap("Flip")
        phone.waitFor("the net force on a body equals its mass times its acceleration")
        // Swiped to the right past its edge, the card is graded Good, as its button grades it.
        val card = phone.host.nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.contains("What do you remember about") } }.boundsInRoot.center
        phone.host.scene.sendPointerEvent(PointerEventType.Press, card, type = PointerType.Touch)
        for (i in 1..10) { phone.host.scene.sendPointerEvent(PointerEventType.Move, card + Offset(25f * i, 0f), type = PointerType.Touch); phone.step() }
        phone.host.scene.sendPointerEvent(PointerEventType.Release, card + Offset(250f, 0f), type = PointerType.Touch)
        phone.waitFor("1 cards · 1 good · 0 again")
        phone.close()
    }

    @Test
    fun aMistakeInTheJournalOpensTheTutorOnItsConcept() {
        val phone = afterAWrongAnswer("journal@example.org")
        phone.waitFor("Mistake journal")
        phone.tap("Mistake journal")
        phone.waitFor("The answer is B. 5 m/s²")
        phone.tap("Review")
        phone.waitFor("Next up: Newton's second law")
        phone.close()
    }
}
