package app.dashboard

import com.beltedex.shared.model.StudyStreak

// The streak's fields under the names that the streak page (StudyStreakScreenContent) reads them by.

internal val StudyStreak.weeklyMinutes: Int get() = weeklyActualMinutes
internal val StudyStreak.weekActivity: List<Boolean> get() = daysThisWeek
internal val StudyStreak.goalProgress: Float get() = progressPercentage
