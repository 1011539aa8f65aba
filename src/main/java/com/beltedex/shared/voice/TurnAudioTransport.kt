package com.beltedex.shared.voice

/**
 * Current transport state of turn audio.
 *
 * [turnId] is the turn the state refers to. [idleFor] only reads
 * IDLE-for-this-turn when the state actually belongs to the turn being asked
 * about — a stale IDLE from another turn does not count.
 */
data class TurnAudioTransport(val state: TurnAudioState, val turnId: String?) {
    /**
     * True iff the player is IDLE and its state belongs to [turnId].
     *
     * Returns false when the stored turn id is null.
     */
    fun idleFor(turnId: String?): Boolean =
        state == TurnAudioState.IDLE && this.turnId != null && this.turnId == turnId
}
