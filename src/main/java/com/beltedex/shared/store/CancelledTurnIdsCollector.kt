/*
 * Maps each upstream value, cast to a nullable SessionView, to its delivery's cancelled turn IDs,
 * emitting an empty list when either is null.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionView
import kotlinx.coroutines.flow.FlowCollector

class CancelledTurnIdsCollector<T>(
    private val downstream: FlowCollector<List<String>>,
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) = downstream.emit(
        (value as SessionView?)?.delivery?.cancelledTurnIds.orEmpty(),
    )
}
