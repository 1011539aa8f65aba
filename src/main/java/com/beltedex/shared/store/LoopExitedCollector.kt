/*
 * Leaves the mastery loop on each loop-exited event: cancels any pending auto-advance, clears the
 * loop flag in store and voice manager, and clears question, grade, feedback, remediation and
 * mastered state, then copies the final streak and totals into progress.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.LoopExitedEvent
import kotlinx.coroutines.flow.FlowCollector

internal class LoopExitedCollector(
    private val store: SessionStore,
) : FlowCollector<LoopExitedEvent> {
    override suspend fun emit(value: LoopExitedEvent) {
        store.autoAdvanceJob?.cancel()
        store._isInMasteryLoop.value = false
        store.voiceManager.setInMasteryLoop(false)
        store._currentQuestion.value = null
        store._lastGradeResult.value = null
        store._showFeedback.value = false
        store._remediationContent.value = null
        store._masteryLoopMastered.value = false
        // Only the streak and totals change here; fields such as the required streak and question
        // cap are kept.
        store._masteryProgress.value = store._masteryProgress.value.copy(
            currentStreak = value.finalStreak,
            totalCorrect = value.totalCorrect,
            totalAttempted = value.totalAttempted,
        )
    }
}
