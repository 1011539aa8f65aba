package com.beltedex.shared.store

import android.app.Application
import app.repo.BelteDexRepo
import com.beltedex.shared.util.TokenRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendTestBase

/**
 * Compete (job L4) through CompeteStore against the backend stand-in: the competitions and the
 * selected exam's leaderboard and standing load together, a tab switch reloads them for its exam,
 * and entering the live competition is answered and counted. (No button or link of the app opens
 * compete yet, so this runs below the screen.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompeteStoreTest : BackendTestBase() {
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    @Test
    fun competitionsAndTheExamsBoardLoadAndTheLiveOneCanBeEntered() {
        TokenRegistry.clear()
        val repo = BelteDexRepo { TokenRegistry.getAccessToken() }
        runBlocking { signInNewLearner(repo, "compete@example.org") }
        val store = CompeteStore(repo)

        store.loadIfNeeded()
        waitUntil { store.board.value != null && !store.isLoading.value }
        assertEquals("JEE Main Weekly Mock Cup", store.competitions.value.single().title)
        assertEquals("No mock scores yet for NEET UG", store.board.value!!.headline)
        assertFalse(store.loadFailed.value)

        store.selectExam("jee-main")
        waitUntil { store.board.value?.examCode == "jee-main" && store.standing.value?.examCode == "jee-main" && !store.isLoading.value }
        assertFalse(store.standing.value!!.ranked)
        assertEquals("Finish a mock exam to get ranked.", store.standing.value!!.message)

        // An exam without a board: the tab shows none rather than the last exam's.
        store.selectExam("jee-advanced")
        waitUntil { !store.isLoading.value && store.board.value == null }
        assertNull(store.standing.value)

        store.enter("comp-1")
        waitUntil { store.enteringId.value == null && "comp-1" in store.enterResults.value }
        val result = store.enterResults.value.getValue("comp-1")
        assertTrue(result.ok && result.live)
        assertEquals("You're in. Good luck!", result.message)
        assertEquals(1, store.competitions.value.single().entrants)
    }
}
