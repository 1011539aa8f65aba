/*
 * Passes each session view's microCheck downstream as it is, and sends null for a null view, so
 * the collector gets one value per view.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionView
import com.beltedex.shared.voice.SnapshotMicroCheck
import kotlinx.coroutines.flow.FlowCollector

class MicroCheckCollector(private val collector: FlowCollector<SnapshotMicroCheck?>) : FlowCollector<SessionView?> {
    override suspend fun emit(value: SessionView?) {
        collector.emit(value?.microCheck)
    }
}
