/*
 * Exposes a session-view flow as its nextRecommendation values. Each collect subscribes to the
 * source through a fresh NextRecommendationCollector, so emissions map one to one.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.Recommendation
import com.beltedex.shared.voice.SessionView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NextRecommendationFlow(private val source: Flow<SessionView?>) : Flow<Recommendation?> {
    override suspend fun collect(collector: FlowCollector<Recommendation?>) {
        source.collect(NextRecommendationCollector(collector))
    }
}
