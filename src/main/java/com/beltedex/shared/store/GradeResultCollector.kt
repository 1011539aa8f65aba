package com.beltedex.shared.store

import com.beltedex.shared.model.GradeResult
import com.beltedex.shared.util.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// ── Grade result collector ─────────────────────────────────────────────────────

internal class GradeResultCollector(
    private val store: SessionStore,
) : FlowCollector<GradeResult> {
    /**
     * Result and feedback flag are published before any tally logic, so the UI shows every grade,
     * including unearned ones.
     */
    override suspend fun emit(result: GradeResult) {
        store._lastGradeResult.value = result
        store._showFeedback.value = true

        // The mastery tally only counts a graded result for a check that has local
        // answer evidence (store.hasAnswerEvidenceForCheck). An unearned grade leaves
        // the tally untouched and is logged and recorded as a UI event instead.
        val checkId = result.questionId
        val isCorrect = result.isCorrect
        val earned = store.hasAnswerEvidenceForCheck(checkId)
        val prev = store._masteryProgress.value
        // An unearned grade keeps the streak, an earned correct one adds one, and an earned wrong
        // one resets it to 0.
        val newStreak = when {
            !earned -> prev.currentStreak
            isCorrect -> prev.currentStreak + 1
            else -> 0
        }

        if (earned) {
            store._masteryProgress.value = prev.copy(
                currentStreak = newStreak,
                totalCorrect = if (isCorrect) prev.totalCorrect + 1 else prev.totalCorrect,
                totalAttempted = prev.totalAttempted + 1,
            )
        } else {
            Log.w(
                "SessionStore",
                "A8 unearned grade EXCLUDED from tally: check=${checkId.ifBlank { "<none>" }} " +
                    "correct=$isCorrect — no local submission"
            )
            store.recordUiEvent(
                "mc_grade_unsubmitted",
                mapOf(
                    "mc_id" to checkId,
                    "graded_correct" to isCorrect,
                    "surface" to "tally",
                ),
            )
        }

        // Outside a mastery loop, only the tally above applies.
        if (!(store._isInMasteryLoop.value)) return

        // Single-question mastery loop: one answer is enough, so end the loop here.
        if (prev.streakRequired <= 1 && prev.maxQuestions <= 1) {
            // This check comes before the earned check, so even an unearned answer ends a
            // single-question loop.
            store.scope.launch {
                store.endMasteryLoop("skipped_single_question")
                store.clearFocalAtSessionEnd()
            }
            return
        }

        if (!earned) return // unearned answers never drive loop state

        // With streakRequired 3, the third earned correct answer in a row makes newStreak 3 and
        // marks the loop mastered. A requirement of 0 never marks it.
        if (isCorrect && newStreak >= prev.streakRequired && prev.streakRequired > 0) {
            // Required streak reached: mark the loop mastered and report it.
            store._masteryLoopMastered.value = true
            store.scope.launch { store.emitMasteryAchieved() }
        }
        // A loop not yet mastered moves on to its next question by itself: 1.5 s after a right
        // answer, 2 s after a wrong one (its remediation shown meanwhile). The learner's Continue or
        // the loop's end cancels the wait.
        if (!store._masteryLoopMastered.value) {
            store.autoAdvanceJob?.cancel()
            store.autoAdvanceJob = store.scope.launch {
                if (isCorrect) readyForNextAfter1500Ms(store) else readyForNextAfter2000Ms(store)
            }
        }
    }
}
