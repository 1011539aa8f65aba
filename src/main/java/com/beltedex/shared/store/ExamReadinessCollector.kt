/*
 * Adapts a collector of exam readiness so it takes session views, passing on each view's
 * examReadiness, or null when the view is null.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.ExamReadiness
import com.beltedex.shared.voice.SessionView

import kotlinx.coroutines.flow.FlowCollector

public class ExamReadinessCollector(private val collector: FlowCollector<ExamReadiness?>) : FlowCollector<SessionView?> {
    public override suspend fun emit(value: SessionView?) {
        val readiness = value?.examReadiness
        collector.emit(readiness)
    }
}
