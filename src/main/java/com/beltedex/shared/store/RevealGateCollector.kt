/*
 * Converts each upstream value, cast to a non-null TurnAudioState, into a NotebookStore.RevealGate
 * via revealGateFor before emitting it downstream.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.TurnAudioState
import kotlinx.coroutines.flow.FlowCollector

class RevealGateCollector<T>(
    private val downstream: FlowCollector<NotebookStore.RevealGate>,
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) = downstream.emit(
        revealGateFor(value as TurnAudioState),
    )
}
