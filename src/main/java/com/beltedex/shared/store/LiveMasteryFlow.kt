/*
 * Maps a session-view stream to its live mastery signals: every collect runs the source through a
 * new LiveMasteryCollector around the downstream collector.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionView

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class LiveMasteryFlow(private val source: Flow<SessionView?>) : Flow<List<MasterySignalDto>> {
    public override suspend fun collect(collector: FlowCollector<List<MasterySignalDto>>) {
        source.collect(LiveMasteryCollector(collector))
    }
}
