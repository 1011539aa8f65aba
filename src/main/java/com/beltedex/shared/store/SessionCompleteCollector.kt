/*
 * Marks the session complete and stores the reason for each emitted reason string. It then resets
 * micro-check state, just as a new card id does.
 */
package com.beltedex.shared.store

import kotlinx.coroutines.flow.FlowCollector

// ── Session complete collector ─────────────────────────────────────────────────

internal class SessionCompleteCollector(
    private val store: SessionStore,
) : FlowCollector<String> {
    override suspend fun emit(reason: String) {
        store._sessionComplete.value = true
        store._sessionCompleteReason.value = reason
        store.resetMicroCheckState()
    }
}
