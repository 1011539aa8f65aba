package com.beltedex.shared.store

import android.app.Application
import app.learn.StartLearn
import app.repo.BelteDexRepo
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
}
