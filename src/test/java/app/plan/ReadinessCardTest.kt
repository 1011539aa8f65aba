/*
 * Renders the plan's readiness card off-screen from whatever GoalLoader puts into fresh state
 * holders, then reads back every text in its semantics tree. The test signs a learner in and
 * checks the card before any answer. It then runs one practice that answers "D" to learn each
 * question's key and a second that answers with those keys. Finally it compares the figures shown
 * just before the Projected and Readiness labels after each pass.
 */
package app.plan

import android.app.Application
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.plan.ui.GoalLoader
import app.plan.ui.ReadinessCardContent
import app.repo.BelteDexRepo
import app.theme.AppColors
import com.beltedex.shared.model.DailyBrief
import com.beltedex.shared.model.Goal
import com.beltedex.shared.model.ScoreProjection
import com.beltedex.shared.repository.SubjectReadiness
import com.beltedex.shared.util.TokenRegistry
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendTestBase

/** The plan's readiness card over what GoalLoader fetches: the projected score and readiness, which move after answers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReadinessCardTest : BackendTestBase() {
    /**
     * The token is read through a lambda rather than fixed here, so the learner signed in later
     * inside the test is the one the repository calls act for.
     */
    private val repo = BelteDexRepo { TokenRegistry.getAccessToken() }

    /** The card's texts for what GoalLoader loads now. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
    private fun card(): List<String> = runBlocking {
        // Each call starts from empty holders, so nothing from an earlier load can leak into this
        // card; the holders passed inline to GoalLoader are throwaways whose contents the test
        // never reads.
        val goal = mutableStateOf<Goal?>(null)
        val subjects = mutableStateOf<List<SubjectReadiness>>(emptyList())
        val projection = mutableStateOf<ScoreProjection?>(null)
        // coroutineScope returns only after every coroutine launched into it has finished, so
        // goal, subjects and projection are filled before the card is built from them.
        coroutineScope {
            GoalLoader(0, repo, null, mutableStateOf(false), goal, subjects, mutableStateOf(emptyList()), mutableStateOf(DailyBrief()), projection)
                .invoke(this)
        }
        // goal.value!! throws if GoalLoader loaded no goal; the projection may still be null,
        // which is the case the first assertion of the test relies on.
        val content = ReadinessCardContent(0, 0, AppColors(androidx.compose.material3.lightColorScheme()), 0, subjects.value, goal.value!!.examName, "", projection.value, {}, false, {})
        // 720 by 2000 pixels at density 2 gives a 360 by 1000 dp surface; render() composes it so
        // the semantics tree exists before it is walked.
        val scene = ImageComposeScene(720, 2000, Density(2f)) { Column { content.invoke(this) } }
        scene.render()
        val texts = ArrayList<String>()
        // Depth-first over unmerged nodes, parent before children, so texts keep layout order;
        // figure() below depends on that order to find the number next to its label.
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            n.children.forEach(::walk)
        }
        scene.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        // Closing disposes this scene; every card() call builds and renders a new one.
        scene.close()
        texts
    }

    @Test
    fun theCardShowsTheProjectedScoreAndReadinessOnceThereAreAnswersAndBothMoveAfterRightOnes() {
        // The learner gets no answers here, so the first card shows the server's state for an
        // untouched record.
        runBlocking { signInNewLearner(repo, "readiness@example.org") }
        // No answers yet: the server has no readiness or projection, and the card shows no stat row.
        assertFalse(card().contains("Projected"))

        // A wrong pass on Newton's second law, which gives the key of each question.
        val keys = mutableMapOf<String, String>()
        // The loop stops when the next question is null or repeats one already seen, so each
        // question is answered once. The key is the text before the first dot, so an answer "B. 5
        // m/s²" gives "B".
        runBlocking {
            val first = repo.startPractice("phy-newton2", 0, 1)
            var q = first.question
            while (q != null && q.questionId !in keys) {
                val r = repo.submitPracticeAnswer(first.sessionId, q.questionId, "D", 2f, 0)
                keys[q.questionId] = r.correctAnswer.substringBefore('.')
                q = r.nextQuestion
            }
        }
        // After the first pass the server has answers, so both labels must already appear even
        // though the figures come from wrong answers.
        val before = card()
        assertTrue(before.toString(), "Projected" in before && "Readiness" in before)

        // The loop ends on sessionComplete even if a next question is returned, and keys.getValue
        // throws if this pass shows a question the first pass never did.
        runBlocking {
            val second = repo.startPractice("phy-newton2", 0, 1)
            var q = second.question
            while (q != null) {
                val r = repo.submitPracticeAnswer(second.sessionId, q.questionId, keys.getValue(q.questionId), 2f, 0)
                q = r.nextQuestion.takeUnless { r.sessionComplete }
            }
        }
        val after = card()
        // Takes the text just before the label; if the label is missing, indexOf gives -1 and the
        // index -2 throws instead of comparing wrong texts.
        fun figure(texts: List<String>, label: String) = texts[texts.indexOf(label) - 1]
        assertNotEquals(figure(before, "Projected"), figure(after, "Projected"))
        assertNotEquals(figure(before, "Readiness"), figure(after, "Readiness"))
    }
}
