/*
 * Turns a SessionView flow into a micIntent flow, and each collect call starts one upstream
 * collection through MicIntentCollector.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MicIntentSource(private val upstream: Flow<SessionView?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(MicIntentCollector(collector))
    }
}
