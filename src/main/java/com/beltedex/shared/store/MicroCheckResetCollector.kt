/*
 * Resets the store's micro-check state whenever a non-null card id arrives. A null id leaves that
 * state unchanged.
 */
package com.beltedex.shared.store

import kotlinx.coroutines.flow.FlowCollector

// ── Reset micro check state ────────────────────────────────────────────────────

internal class MicroCheckResetCollector(
    private val store: SessionStore,
) : FlowCollector<String?> {
    override suspend fun emit(cardId: String?) {
        if (cardId != null) {
            store.resetMicroCheckState()
        }
    }
}
