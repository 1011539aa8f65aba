/*
 * Passes each session view's liveMastery list downstream, and an empty list when the view or its
 * list is null, so downstream never receives null.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionView

import kotlinx.coroutines.flow.FlowCollector

public class LiveMasteryCollector(private val collector: FlowCollector<List<MasterySignalDto>>) : FlowCollector<SessionView?> {
    public override suspend fun emit(value: SessionView?) {
        val liveMastery = value?.liveMastery ?: emptyList()
        collector.emit(liveMastery)
    }
}
