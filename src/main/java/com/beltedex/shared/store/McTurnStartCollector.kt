package com.beltedex.shared.store

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.c_2

/**
 * Hands each turn-start event to the store; reducer errors are dropped unlogged.
 */
internal class McTurnStartCollector(private val store: SessionStore) : FlowCollector<c_2> {
    override suspend fun emit(value: c_2) {
        // A failing reducer must not stop event collection.
        try {
            store.reduceTurnStartMicroCheck(value)
        } catch (_: Exception) {}
    }
}
