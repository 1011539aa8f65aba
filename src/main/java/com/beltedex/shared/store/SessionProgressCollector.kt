/*
 * Passes each session view's sessionProgress downstream as it is, and sends null for a null view,
 * so the collector gets one value per view.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionProgress
import com.beltedex.shared.voice.SessionView
import kotlinx.coroutines.flow.FlowCollector

class SessionProgressCollector(private val collector: FlowCollector<SessionProgress?>) : FlowCollector<SessionView?> {
    override suspend fun emit(value: SessionView?) {
        collector.emit(value?.sessionProgress)
    }
}
