/*
 * Exposes a session-view flow as activeMcId values. Each collect wraps the caller's collector and
 * collects the source only at that point.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveMcIdFlow(private val source: Flow<SessionView?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(ActiveMcIdCollector(collector))
    }
}
