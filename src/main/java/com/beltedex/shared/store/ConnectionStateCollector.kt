/*
 * Starts or stops sync-engine ticking as the connection state changes. Only "connected" can start
 * it, and any other value, including null, cancels both jobs.
 */
package com.beltedex.shared.store

import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStateCollector(
    private val store: SessionStore,
) : FlowCollector<String?> {
    override suspend fun emit(state: String?) {
        if (state == "connected") {
            // Starts the tick only when no tick job is already running, so repeated "connected"
            // states don't launch a second one.
            if (store.syncEngine.isActive && store.syncTickJob?.isActive != true) {
                store.startSyncEngineTick()
            }
        } else {
            // Any other connection state — stop beat processing
            store.syncTickJob?.cancel()
            store.beatJob?.cancel()
        }
    }
}
