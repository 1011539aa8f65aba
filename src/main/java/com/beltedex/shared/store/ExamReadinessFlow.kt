/*
 * Exposes the exam readiness in a stream of session views: each collect wraps the downstream
 * collector in ExamReadinessCollector and collects the source.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.ExamReadiness
import com.beltedex.shared.voice.SessionView

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ExamReadinessFlow(private val source: Flow<SessionView?>) : Flow<ExamReadiness?> {
    public override suspend fun collect(collector: FlowCollector<ExamReadiness?>) {
        source.collect(ExamReadinessCollector(collector))
    }
}
