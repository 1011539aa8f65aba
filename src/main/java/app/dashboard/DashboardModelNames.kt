package app.dashboard

import com.beltedex.shared.model.EvidenceEvent
import com.beltedex.shared.model.RecentSession
import com.beltedex.shared.repository.StudyPlanConcept

// The models' fields under the names that the dashboard's cards (SummaryCardContent) read them by.

internal val EvidenceEvent.eventType: String get() = type
internal val EvidenceEvent.durationMs: Long get() = timeSpentMs
/** The event's concept and outcome. */
internal val EvidenceEvent.detail: String get() = "$conceptId: $outcome"

internal val StudyPlanConcept.title: String get() = conceptName
/** The concept's mastery level, under its name. */
internal val StudyPlanConcept.description: String get() = masteryLevel

internal val RecentSession.title: String get() = conceptName
internal val RecentSession.tag: String get() = subject
internal val RecentSession.scoreGain: Float get() = masteryGained
internal val RecentSession.startedAt: String get() = completedAt
internal val RecentSession.correctCount: Int get() = correctAnswers
internal val RecentSession.segmentCount: Int get() = segmentsCompleted
internal val RecentSession.questionCount: Int get() = totalQuestions
internal val RecentSession.durationMinutes: Int get() = durationMin
