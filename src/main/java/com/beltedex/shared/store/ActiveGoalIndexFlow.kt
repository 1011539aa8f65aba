/*
 * Exposes a session-view flow as activeGoalIndex values. Each collect wraps the caller's collector
 * and collects the source only at that point.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveGoalIndexFlow(private val source: Flow<SessionView?>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        source.collect(ActiveGoalIndexCollector(collector))
    }
}
