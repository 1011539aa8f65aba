/*
 * Fills the current segment's chat bullets from the first non-empty list while they are still
 * empty; emissions without a current segment are dropped.
 */
package com.beltedex.shared.store

import kotlinx.coroutines.flow.FlowCollector

internal class SegmentListCollector(
    private val store: SessionStore,
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        val seg = store._currentSegment.value ?: return
        if (seg.chatBullets.isEmpty() && value.isNotEmpty()) {
            store._currentSegment.value = seg.copy(chatBullets = value)
        }
    }
}
