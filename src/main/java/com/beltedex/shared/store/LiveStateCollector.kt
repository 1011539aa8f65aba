/*
 * Receives session views and passes each one's liveState downstream, or null when the view itself
 * is null.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.LiveState
import com.beltedex.shared.voice.SessionView

import kotlinx.coroutines.flow.FlowCollector

public class LiveStateCollector(private val collector: FlowCollector<LiveState?>) : FlowCollector<SessionView?> {
    public override suspend fun emit(value: SessionView?) {
        val state = value?.liveState
        collector.emit(state)
    }
}
