package com.beltedex.shared.store

import android.app.Application
import app.learn.RankedRecommendation
import app.learn.StartLearn
import app.repo.BelteDexRepo
import app.study.StudyCardBuilder
import com.beltedex.shared.model.SrsCard
import com.beltedex.shared.util.TokenRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendTestBase
import java.time.Instant

/** A new learner's smart recommendations, built from the stand-in's study plan and answers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmartRecommendationsStoreTest : BackendTestBase() {
    @Test
    fun aNewLearnersTodayConceptsBecomeRankedCards() = runBlocking {
        TokenRegistry.clear()
        val repo = BelteDexRepo { TokenRegistry.getAccessToken() }
        signInNewLearner(repo, "recs1@example.org")
        val goal = repo.getGoals().single()

        val store = SmartRecommendationsStore(repo)
        store.load(goal.id, goal.examId)
        val snap = store.snapshot.value
        assertNull(snap.error)
        assertTrue(snap.todayTotal > 0)
        assertEquals(0, snap.todayCompleted)
        // The hero is the best-scored of today's concepts, a lesson to start.
        assertTrue(snap.hero!!.action is StartLearn)
        assertEquals(snap.todayTotal, snap.todayConcepts.size)
    }

    @Test
    fun aReviewCountsItsOverdueDaysFromItsDueDate() = runBlocking {
        TokenRegistry.clear()
        val repo = BelteDexRepo { TokenRegistry.getAccessToken() }
        signInNewLearner(repo, "recs2@example.org")
        // A practice answer makes the concept's review card due.
        val practice = repo.startPractice("phy-newton2", 0, 1)
        repo.submitPracticeAnswer(practice.sessionId, practice.question!!.questionId, "D", 60f, 0)
        val goal = repo.getGoals().single()

        val store = SmartRecommendationsStore(repo)
        store.load(goal.id, goal.examId)
        // The stand-in's card is due from that answer: due now, not the days since 1970.
        assertEquals("Due now", store.snapshot.value.srsItems.filterIsInstance<RankedRecommendation>().single().subtitle)
        // A card due three days ago is three days overdue; one due tomorrow is due now.
        val nowS = System.currentTimeMillis() / 1000
        fun dueIn(days: Long) = SrsCard(id = 1, conceptId = "phy-newton2", nextReview = Instant.ofEpochSecond(nowS + days * 86_400).toString())
        assertEquals("3 days overdue", StudyCardBuilder.reviewCard(dueIn(-3), nowS, 0.5f, 30).subtitle)
        assertEquals("Due now", StudyCardBuilder.reviewCard(dueIn(1), nowS, 0.5f, 30).subtitle)
    }

    /** The Practice tab's smart recommendations show the readiness word and draw the top one as its card (ui3's), whose button starts its lesson. */
    @Test
    fun theTopRecommendationsCardStartsItsLesson() {
        val phone = newLearnerOnPhone("recs3@example.org")
        phone.tap("Practice")
        phone.tap("Smart recommendations")
        // A new learner's readiness reads as MasteryWords' word, not a percent.
        phone.waitFor("Readiness: Just starting")
        phone.waitFor("\ud83d\udcda LEARN NEXT")
        phone.tap("Start learning")
        phone.waitFor("Next up: Newton's second law")
        phone.close()
    }
}
