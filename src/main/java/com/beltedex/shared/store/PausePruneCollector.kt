package com.beltedex.shared.store

import com.beltedex.shared.voice.TurnAudioState
import kotlinx.coroutines.flow.FlowCollector

// Forwards each (turn audio state, segment id) pair to the pause-prune watcher.

internal class PausePruneCollector(
    private val watcher: PausePruneWatcher,
) : FlowCollector<Pair<TurnAudioState, String?>> {
    override suspend fun emit(update: Pair<TurnAudioState, String?>) {
        // first is the turn audio state; second is the current segment's id, or null when there is
        // no segment.
        watcher.onUpdate(update.first, update.second)
    }
}
