package app.assessment.ui2

import app.data.AppRepository

/**
 * Loads the goal, then launches the four section loaders and keeps [isLoading] set
 * until all of them have finished.
 */
class GoalLoadCoroutine(
    private val repository: AppRepository,
    private val goalId: Int,
    private val scope: pa.y_2,
    private val isLoading: w0.x0_2<Boolean>,
    private val gapCountState: w0.x0_2<Any?>,
    private val timeSlotState: w0.x0_2<Any?>,
    private val weekdayState: w0.x0_2<Any?>,
    private val durationState: w0.x0_2<Any?>
) {

    /**
     * isLoading stays true for the whole call. It is set back to false only after all four E()
     * calls return, so an exception thrown before then leaves it true.
     */
    suspend fun invoke() {
        isLoading.value = true

        // Falls back to the goal id when the goal can't be loaded or has no positive exam id.
        var examId = goalId
        try {
            val goalExamId = repository.findGoal(goalId).examId
            if (goalExamId > 0) {
                examId = goalExamId
            }
        } catch (e: Exception) {
        }

        // All four loaders are launched before any E() call. Each gets its own state and variant
        // number, and all share the same examId.
        val gapJob = pa.a0_2.s(scope, null, SectionLoader(repository, examId, gapCountState, null, 3), 3)
        val timeSlotJob = pa.a0_2.s(scope, null, SectionLoader(repository, examId, timeSlotState, null, 0), 3)
        val weekdayJob = pa.a0_2.s(scope, null, SectionLoader(repository, examId, weekdayState, null, 1), 3)
        val durationJob = pa.a0_2.s(scope, null, SectionLoader(repository, examId, durationState, null, 2), 3)

        // The E() calls run in launch order, once every loader has been started.
        gapJob.join()
        timeSlotJob.join()
        weekdayJob.join()
        durationJob.join()
        isLoading.value = false
    }
}
