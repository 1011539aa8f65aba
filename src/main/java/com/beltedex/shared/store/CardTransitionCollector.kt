/*
 * On each card transition, logs the source card, the target card and the reason. It then clears
 * the card-complete data and the persistent focal, and resets the whiteboard, conductor and sync
 * engine before the next card's content arrives.
 */
package com.beltedex.shared.store

import com.beltedex.shared.util.Log
import com.beltedex.shared.voice.CardTransitionEvent
import kotlinx.coroutines.flow.FlowCollector

// ── Card transition collector ──────────────────────────────────────────────────

internal class CardTransitionCollector(
    private val store: SessionStore,
) : FlowCollector<CardTransitionEvent> {
    override suspend fun emit(event: CardTransitionEvent) {
        val fromCard = event.fromCardId
        val toCard = event.nextCardId
        val reason = event.reason
        Log.d("SessionStore", "Card transition: $fromCard -> $toCard ($reason)")
        // Hides the card-complete data published by CardCompleteCollector.
        store._showCardComplete.value = null
        store._persistentFocal.value = null
        store.whiteboardStore.clearBoard()
        store.conductorStore.reset()
        store.syncEngine.reset()
    }
}
