/*
 * Passes each session view's activeMcId downstream, sending null whenever the incoming view is
 * null.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionView
import kotlinx.coroutines.flow.FlowCollector

class ActiveMcIdCollector(private val collector: FlowCollector<String?>) : FlowCollector<SessionView?> {
    override suspend fun emit(value: SessionView?) {
        collector.emit(value?.activeMcId)
    }
}
