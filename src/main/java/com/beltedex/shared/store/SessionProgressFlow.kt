/*
 * Exposes a session-view flow as its sessionProgress values. Each collect subscribes to the source
 * through a fresh SessionProgressCollector, so emissions map one to one.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionProgress
import com.beltedex.shared.voice.SessionView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SessionProgressFlow(private val source: Flow<SessionView?>) : Flow<SessionProgress?> {
    override suspend fun collect(collector: FlowCollector<SessionProgress?>) {
        source.collect(SessionProgressCollector(collector))
    }
}
