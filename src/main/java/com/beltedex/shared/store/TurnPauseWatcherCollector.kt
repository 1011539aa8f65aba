package com.beltedex.shared.store

import com.beltedex.shared.util.currentTimeMillis
import kotlinx.coroutines.flow.combine

internal class TurnPauseWatcherCollector(private val store: SessionStore) {
    // Feeds turn audio state paired with the current segment into the pause-prune watcher.
    // The combined state flows never complete, so this only returns on cancellation.
    suspend fun run() {
        // One callback reads started line keys at the playhead; the other prunes unstarted lines.
        val watcher = PausePruneWatcher(
            { turnId -> startedLineKeys(store, turnId) },
            { turnId, keys -> pruneUnstarted2(store, turnId, keys) },
        )
        // combine emits only after both flows have a value, then again on every change of either
        // one.
        val updates = combine(store.voiceManager.turnAudioState, store._currentSegment, ::turnAudioSegment)
        updates.collect(PausePruneCollector(watcher))
    }

    // Line keys already started at the current playhead, or an empty set when they can't be read.
    internal fun startedLineKeys(store: SessionStore, turnId: String): Set<String> =
        startedNow(store, turnId) ?: emptySet()

    // Prunes the turn's unstarted lines, keeping the captured started keys or re-deriving them
    // when none were captured. Never throws.
    internal fun pruneUnstarted2(store: SessionStore, turnId: String, capturedKeys: Set<String>?) {
        // Null captured keys are read again at the current playhead. If that read also fails, null
        // goes to pruneUnstarted.
        val keys = capturedKeys ?: startedNow(store, turnId)
        try {
            store.notebook.pruneUnstarted(turnId, keys)
        } catch (_: Exception) {
        }
    }

    // Null when the started keys can't be computed.
    private fun startedNow(store: SessionStore, turnId: String): Set<String>? =
        try {
            // The playhead and turn timing are read at call time, not when the update was emitted.
            store.notebook.startedLineKeys(
                turnId,
                store.voiceManager.playheadMs(currentTimeMillis()),
                store.voiceManager.turnTiming.value,
            )
        } catch (_: Exception) {
            null
        }
}
