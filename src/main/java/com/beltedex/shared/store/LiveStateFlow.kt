/*
 * Turns a session-view stream into a stream of live states: every collect delegates to the source
 * through a new LiveStateCollector.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.LiveState
import com.beltedex.shared.voice.SessionView

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class LiveStateFlow(private val source: Flow<SessionView?>) : Flow<LiveState?> {
    public override suspend fun collect(collector: FlowCollector<LiveState?>) {
        source.collect(LiveStateCollector(collector))
    }
}
