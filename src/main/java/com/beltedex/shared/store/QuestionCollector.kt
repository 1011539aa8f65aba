/*
 * Sets the current question on every emission, including null, and clears feedback, last grade and
 * remediation so earlier answer state does not carry over.
 */
package com.beltedex.shared.store

import com.beltedex.shared.model.MCQQuestion
import kotlinx.coroutines.flow.FlowCollector

internal class QuestionCollector(
    private val store: SessionStore,
) : FlowCollector<MCQQuestion?> {
    override suspend fun emit(value: MCQQuestion?) {
        store._currentQuestion.value = value
        store._showFeedback.value = false
        store._lastGradeResult.value = null
        store._remediationContent.value = null
    }
}
