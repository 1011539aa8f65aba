package com.beltedex.shared.store

import android.app.Application
import app.learn.MemoryUnitAction
import app.repo.BelteDexRepo
import com.beltedex.shared.util.TokenRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendTestBase

/**
 * The brain map's memory units (job K5) through VallaVikStore against the backend stand-in: each
 * action on a unit is kept by the server, a hide can be undone, and a failed one restores the map.
 * (No button or link of the app opens brain_map yet, so this runs below the screen.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VallaVikStoreTest : BackendTestBase() {
    @Test
    fun actionsOnAMemoryUnitAreKeptByTheServer() = runBlocking {
        TokenRegistry.clear()
        val repo = BelteDexRepo { TokenRegistry.getAccessToken() }
        signInNewLearner(repo, "brain@example.org")
        val practice = repo.startPractice("phy-newton2", 0, 1)
        repo.submitPracticeAnswer(practice.sessionId, practice.question!!.questionId, "D", 2f, 0)

        // The map's id is the learner's own, as the app's routes give it.
        val id = server.store.userByEmail("brain@example.org")!!.id
        val store = VallaVikStore(repo)
        store.load(id)
        val unit = store.state.value.snapshot.memoryUnits.single()
        assertEquals("Newton's second law: 0 of 1 answers right", unit.contentSummary)
        suspend fun reloaded() = store.load(id, force = true).let { store.state.value.snapshot.memoryUnits }

        assertTrue(store.actOnUnit(id, unit.unitId, MemoryUnitAction.Hide))
        assertTrue(reloaded().single().hiddenFromTutor)
        assertTrue(store.undoLast(id))
        assertFalse(reloaded().single().hiddenFromTutor)
        // Only a hide is undone.
        assertFalse(store.undoLast(id))

        // Each action keeps its own flag: a hidden unit marked incorrect stays hidden.
        assertTrue(store.actOnUnit(id, unit.unitId, MemoryUnitAction.Hide))
        assertTrue(store.actOnUnit(id, unit.unitId, MemoryUnitAction.MarkIncorrect))
        assertTrue(reloaded().single().let { it.correctionPending && it.hiddenFromTutor })

        // An unknown unit: the server refuses, the map stays and says so.
        assertFalse(store.actOnUnit(id, "mu-none", MemoryUnitAction.Delete))
        assertNotNull(store.state.value.error)
        assertEquals(1, store.state.value.snapshot.memoryUnits.size)

        assertTrue(store.actOnUnit(id, unit.unitId, MemoryUnitAction.Delete))
        assertTrue(store.state.value.snapshot.memoryUnits.isEmpty())
        assertTrue(reloaded().isEmpty())
    }
}
