/*
 * Publishes each remediation content to the store and hides feedback, so remediation takes the
 * place of the feedback that GradeResultCollector turns on.
 */
package com.beltedex.shared.store

import com.beltedex.shared.model.RemediationContent
import kotlinx.coroutines.flow.FlowCollector

// ── Remediation collector ──────────────────────────────────────────────────────

internal class RemediationCollector(
    private val store: SessionStore,
) : FlowCollector<RemediationContent> {
    override suspend fun emit(content: RemediationContent) {
        store._remediationContent.value = content
        store._showFeedback.value = false
    }
}
