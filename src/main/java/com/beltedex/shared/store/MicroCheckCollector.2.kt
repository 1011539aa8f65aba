package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionView
import com.beltedex.shared.voice.SnapshotMicroCheck
import kotlinx.coroutines.flow.FlowCollector

/**
 * Values must be a SessionView or null; a null view or a missing micro-check emits null.
 */
class MicroCheckCollector<T>(
    private val downstream: FlowCollector<SnapshotMicroCheck?>,
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) = downstream.emit((value as SessionView?)?.microCheck)
}
