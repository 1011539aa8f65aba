/*
 * Turns each teaching-complete event into CardCompleteData on the store's card-complete state.
 * CardTransitionCollector later sets that state back to null.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.TeachingCompleteEvent
import kotlinx.coroutines.flow.FlowCollector

// ── Card complete collector ────────────────────────────────────────────────────

internal class CardCompleteCollector(
    private val store: SessionStore,
) : FlowCollector<TeachingCompleteEvent> {
    override suspend fun emit(event: TeachingCompleteEvent) {
        // Each new event replaces any data still being shown.
        store._showCardComplete.value = CardCompleteData(
            cardId = event.cardId,
            segmentsCompleted = event.segmentsCompleted,
            nextCardAvailable = event.nextCardAvailable,
        )
    }
}
