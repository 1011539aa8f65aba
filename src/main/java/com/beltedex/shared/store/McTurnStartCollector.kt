package com.beltedex.shared.store

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonObject

/**
 * Hands each turn-start event to the store; reducer errors are dropped unlogged.
 */
internal class McTurnStartCollector(private val store: SessionStore) : FlowCollector<JsonObject> {
    override suspend fun emit(value: JsonObject) {
        // A failing reducer must not stop event collection.
        try {
            store.reduceTurnStartMicroCheck(value)
        } catch (_: Exception) {}
    }
}
