package com.beltedex.shared.store

import com.beltedex.shared.voice.TurnAudioState

/**
 * Watches state transitions and fires prune callbacks at the appropriate moment.
 *
 * Behaviour:
 *  - CANCELLED → prune immediately, without a snapshot.
 *  - → PAUSED → snapshot the current started-set and defer the prune until the turn id changes.
 *  - → PLAYING for the turn with a deferred prune → abort the pending prune.
 *  - turn id change → run the deferred prune for the previous turn, if any.
 */
class PausePruneWatcher(
    private val snapshotStarted: (String) -> Set<String>,
    private val prune: (String, Set<String>?) -> Unit,
) {
    private var prevState: TurnAudioState = TurnAudioState.IDLE
    private var prevTurnId: String? = null
    private var pendingPausePrune: String? = null
    private var pausedStartedSnapshot: Set<String>? = null

    /**
     * Call with each new player state and the current turnId.
     */
    fun onUpdate(state: TurnAudioState, activeTurnId: String?) {
        // Flush pending pause-prune when activeTurnId rolls over to a new turn.
        if (activeTurnId != prevTurnId) {
            // Remember the outgoing turn, because the deferred prune applies only to the turn that
            // paused.
            val savedPrev = prevTurnId
            prevTurnId = activeTurnId
            pendingPausePrune?.let { turnId ->
                if (turnId == savedPrev && savedPrev != null) prune(savedPrev, pausedStartedSnapshot)
            }
            // Cleared even when no prune ran, so a snapshot never outlives its turn.
            pendingPausePrune = null
            pausedStartedSnapshot = null
        }
        // The flush above runs even when the state repeats.
        if (state == prevState) return
        prevState = state
        // Without a turn the state is still recorded, so a repeat of it once a turn appears does
        // nothing.
        val turnId = activeTurnId ?: return
        when {
            state == TurnAudioState.CANCELLED -> prune(turnId, null)
            state == TurnAudioState.PAUSED -> {
                pendingPausePrune = turnId
                pausedStartedSnapshot = snapshotStarted(turnId)
            }
            state == TurnAudioState.PLAYING && pendingPausePrune == turnId -> {
                pendingPausePrune = null
                pausedStartedSnapshot = null
            }
        }
    }
}
