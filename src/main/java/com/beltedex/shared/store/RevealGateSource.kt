/*
 * Maps a TurnAudioState flow to reveal gates lazily, so nothing runs until collect drives upstream
 * through RevealGateCollector.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.TurnAudioState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RevealGateSource(
    private val upstream: Flow<TurnAudioState>,
) : Flow<NotebookStore.RevealGate> {
    override suspend fun collect(collector: FlowCollector<NotebookStore.RevealGate>) {
        upstream.collect(RevealGateCollector(collector))
    }
}
