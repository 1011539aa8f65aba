/*
 * Re-exposes upstream SessionView values as a Boolean micOpen flow by collecting upstream through
 * MicOpenCollector for each subscriber.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MicOpenSource(private val upstream: Flow<SessionView?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MicOpenCollector(collector))
    }
}
