/*
 * At each turn start, marks a turn as in progress, records the wall-clock start time and starts
 * the sync-engine tick.
 */
package com.beltedex.shared.store

import com.beltedex.shared.util.Log
import com.beltedex.shared.util.currentTimeMillis
import kotlinx.coroutines.flow.FlowCollector

// ── Turn start collector ───────────────────────────────────────────────────────

internal class TurnStartCollector(
    private val store: SessionStore,
) : FlowCollector<Unit> {
    override suspend fun emit(unit: Unit) {
        val syncEngine = store.syncEngine
        syncEngine.turnInProgress = true
        // CalibrationCollector measures elapsed time from this value and does nothing while it is
        // zero or less.
        syncEngine.turnStartWallMs = currentTimeMillis()
        Log.d("SyncEngine", "Turn started, wall=${syncEngine.turnStartWallMs}")
        store.startSyncEngineTick()
    }
}
