package com.beltedex.shared.store

import kotlinx.coroutines.flow.FlowCollector

// ── Notebook turn-outcome feedback ─────────────────────────────────────────────

/**
 * Tells the notebook that a turn completed for the given id. Null values are skipped,
 * and notebook failures are swallowed so they never break the stream.
 */
internal class NotebookTurnCollector(private val store: SessionStore) : FlowCollector<String?> {
    override suspend fun emit(pocId: String?) {
        if (pocId != null) {
            try {
                // Nothing is logged on failure; the collector just waits for the next id.
                store.notebook.notifyTurnCompleted(pocId)
            } catch (_: Exception) {
            }
        }
    }
}
