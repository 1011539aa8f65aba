/*
 * Exposes the degraded field of every upstream SessionView as its own flow by wrapping each
 * collector in DegradedCollector.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DegradedSource(private val upstream: Flow<SessionView?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(DegradedCollector(collector))
    }
}
