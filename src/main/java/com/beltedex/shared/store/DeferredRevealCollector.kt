package com.beltedex.shared.store

import kotlinx.coroutines.flow.FlowCollector

internal class DeferredRevealCollector(
    private val store: SessionStore,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Clear the pending reveal and its fallback job once its id arrives.
        val current = store._deferredReveal.value
        // Ids that don't match the pending reveal leave it and its fallback job running.
        if (current != null && value == current.second) {
            store.deferredFallbackJob?.cancel()
            store._deferredReveal.value = null
        }
    }
}
