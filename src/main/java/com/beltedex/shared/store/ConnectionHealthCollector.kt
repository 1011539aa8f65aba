/*
 * Forwards each connection liveness level to the stall chips, passing only the level's enum name
 * as a string.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.ConnectionHealthMonitor
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionHealthCollector(
    private val store: SessionStore,
) : FlowCollector<ConnectionHealthMonitor.LivenessLevel> {
    override suspend fun emit(value: ConnectionHealthMonitor.LivenessLevel) {
        store.stallChips.onLevel(value.name)
    }
}
