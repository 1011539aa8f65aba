/*
 * Provides ttsDuckGain as a Float flow and collects upstream once per collect call via
 * TtsDuckGainCollector.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TtsDuckGainSource(private val upstream: Flow<SessionView?>) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        upstream.collect(TtsDuckGainCollector(collector))
    }
}
