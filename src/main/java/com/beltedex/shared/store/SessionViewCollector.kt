/*
 * Passes each non-null session view to the micro-check reducer with the voice manager's latest
 * snapshot frame sequence, read at emission time.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionView
import kotlinx.coroutines.flow.FlowCollector

internal class SessionViewCollector(
    private val store: SessionStore,
) : FlowCollector<SessionView?> {
    override suspend fun emit(value: SessionView?) {
        if (value != null) store.reduceSnapshotMicroCheck(value, store.voiceManager.latestSnapshotFrameSeq.value)
    }
}
