/*
 * Passes each session view's activeGoalIndex downstream, sending null whenever the incoming view
 * is null.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionView
import kotlinx.coroutines.flow.FlowCollector

class ActiveGoalIndexCollector(private val collector: FlowCollector<Int?>) : FlowCollector<SessionView?> {
    override suspend fun emit(value: SessionView?) {
        collector.emit(value?.activeGoalIndex)
    }
}
