package app.concept.ui

import com.beltedex.shared.repository.StudyPlanItem

// The plan card's names for what StudyPlanItem holds as estimatedMinutes and marksAtStake.
internal val StudyPlanItem.durationMin: Int get() = estimatedMinutes
internal val StudyPlanItem.marks: Float get() = marksAtStake
