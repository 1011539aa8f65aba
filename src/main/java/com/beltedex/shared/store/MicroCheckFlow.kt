/*
 * Exposes a session-view flow as its microCheck values. Each collect subscribes to the source
 * through a fresh MicroCheckCollector, so emissions map one to one.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionView
import com.beltedex.shared.voice.SnapshotMicroCheck
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MicroCheckFlow(private val source: Flow<SessionView?>) : Flow<SnapshotMicroCheck?> {
    override suspend fun collect(collector: FlowCollector<SnapshotMicroCheck?>) {
        source.collect(MicroCheckCollector(collector))
    }
}
