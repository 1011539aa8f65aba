/*
 * Passes each session view's nextRecommendation downstream as it is, and sends null for a null
 * view, so the collector gets one value per view.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.Recommendation
import com.beltedex.shared.voice.SessionView
import kotlinx.coroutines.flow.FlowCollector

class NextRecommendationCollector(private val collector: FlowCollector<Recommendation?>) : FlowCollector<SessionView?> {
    override suspend fun emit(value: SessionView?) {
        collector.emit(value?.nextRecommendation)
    }
}
