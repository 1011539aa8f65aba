/*
 * Updates stored mastery progress from each non-null session view, trying a concept delta first,
 * then a live theta, then only the remediation flag; each branch writes only when something
 * differs, so identical views leave the state untouched.
 */
package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionView
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the mastery progress in step with each SessionView: the concept delta of the
 * active concept if there is one, else the theta of its `liveMastery` row.
 */
internal class MasteryProgressCollector(
    private val store: SessionStore,
) : FlowCollector<SessionView?> {
    override suspend fun emit(view: SessionView?) {
        if (view == null) return
        val goals = view.plan.goals
        // An explicit active goal index wins over the plan cursor; an out-of-range index gives no
        // active goal.
        val activeGoal = goals.getOrNull(view.activeGoalIndex ?: view.plan.cursor)
        val sessionConceptId = store._sessionId.value
        // Prefers a row with a non-blank concept id matching the session id or the active goal's
        // concept; otherwise takes the first row, or null when the list is empty.
        val liveRow = view.liveMastery.firstOrNull { row ->
            !row.conceptId.isNullOrBlank() &&
                (row.conceptId == sessionConceptId || activeGoal?.conceptId == row.conceptId)
        } ?: view.liveMastery.firstOrNull()
        // Remediation counts as pending when any concept delta is negative; a missing delta is
        // treated as zero and never sets it.
        val pendingRemediation = view.sessionProgress?.conceptDeltas.orEmpty().any { (it.delta ?: 0f) < 0f }
        val current = store._masteryProgress.value
        val activeConceptId = activeGoal?.conceptId?.takeIf { it.isNotBlank() }
            ?: liveRow?.conceptId?.takeIf { it.isNotBlank() }
        val delta = activeConceptId?.let { conceptId ->
            view.sessionProgress?.conceptDeltas?.firstOrNull { it.conceptId == conceptId }
        }
        if (delta != null) {
            if (current.thetaBefore != delta.before ||
                current.thetaAfter != delta.after ||
                current.gapActive != pendingRemediation
            ) {
                store._masteryProgress.value = current.copy(
                    thetaBefore = delta.before,
                    thetaAfter = delta.after,
                    gapActive = pendingRemediation,
                )
            }
            return
        }
        val theta = liveRow?.theta
        // For example, stored after 0.4 and live theta 0.6 gives before 0.4 and after 0.6; with no
        // stored after, both become the live theta.
        if (theta != null && (current.thetaAfter == null || current.thetaAfter != theta)) {
            // No concept delta on this view: move from the previous theta to the live one.
            store._masteryProgress.value = current.copy(
                thetaBefore = current.thetaAfter ?: theta,
                thetaAfter = theta,
                gapActive = pendingRemediation,
            )
            return
        }
        if (current.gapActive != pendingRemediation) {
            store._masteryProgress.value = current.copy(gapActive = pendingRemediation)
        }
    }
}
