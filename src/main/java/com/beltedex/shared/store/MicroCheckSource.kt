/*
 * Derives a nullable SnapshotMicroCheck flow from SessionView updates; each collect subscribes
 * upstream once and hands every value to MicroCheckCollector.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionView
import com.beltedex.shared.voice.SnapshotMicroCheck
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MicroCheckSource(private val upstream: Flow<SessionView?>) : Flow<SnapshotMicroCheck?> {
    override suspend fun collect(collector: FlowCollector<SnapshotMicroCheck?>) {
        upstream.collect(MicroCheckCollector(collector))
    }
}
