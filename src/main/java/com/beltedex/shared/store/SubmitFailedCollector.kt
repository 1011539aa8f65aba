package com.beltedex.shared.store

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each submit-failure string to the store; handler errors are dropped unlogged.
 */
internal class SubmitFailedCollector(private val store: SessionStore) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // A failing handler must not stop event collection.
        try {
            store.onMicroCheckSubmitFailed(value)
        } catch (_: Exception) {}
    }
}
