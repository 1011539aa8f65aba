package app.assessment.ui2

import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo

/**
 * Loads the data of the given tab for [examId] into [examData].
 */
suspend fun ExamDataLoader(
    tab: Int,
    examData: MutableState<Any?>,
    repo: BelteDexRepo,
    examId: Int
) {
    // Tabs 0 to 2 each load their own data. Any other index, including negatives, loads weak
    // topics with 10 passed.
    when (tab) {
        0 -> {
            examData.value = repo.getStudyPlan(examId)
        }
        1 -> examData.value = repo.getExamReadiness(examId)
        2 -> examData.value = repo.getCompetitions(examId)
        else -> examData.value = repo.fetchWeakTopics(examId, 10)
    }
}
