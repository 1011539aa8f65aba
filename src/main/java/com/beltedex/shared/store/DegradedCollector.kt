/*
 * Forwards each value's degraded string downstream after casting it to a nullable SessionView, so
 * a null view emits null.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionView
import kotlinx.coroutines.flow.FlowCollector

class DegradedCollector<T>(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) = downstream.emit((value as SessionView?)?.degraded)
}
