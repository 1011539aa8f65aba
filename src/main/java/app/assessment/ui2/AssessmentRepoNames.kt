package app.assessment.ui2

import app.repo.BelteDexRepo
import com.beltedex.shared.model.AssessmentAnswerResult
import com.beltedex.shared.model.AssessmentStartResponse
import com.beltedex.shared.model.TimeRemainingResponse

// The names under which the assessment screens read the practice API's models and calls.

/** Seconds left on the assessment's clock. */
val TimeRemainingResponse.remainingSeconds: Int get() = timeRemainingSeconds

/** The id of the assessment that was started. */
val AssessmentStartResponse.id: String get() = assessmentId

/** The key of the right option. */
val AssessmentAnswerResult.correctOption: String? get() = correctAnswer

/** Starts a custom quiz; with no difficulty chosen it asks for medium questions. */
suspend fun BelteDexRepo.startAssessment(
    examId: Int,
    topicIds: List<String>,
    questionCount: Int,
    difficulty: String?,
    timeLimitMinutes: Int?,
    practiceMode: Boolean,
): AssessmentStartResponse =
    startAssessment(examId, topicIds, questionCount, difficulty ?: "medium", timeLimitMinutes, practiceMode)

/** The score out of 100. */
val com.beltedex.shared.model.AssessmentResults.scorePercent: Float get() = percentage

/** Questions answered wrongly. */
val com.beltedex.shared.model.AssessmentResults.wrongCount: Int get() = incorrectCount

/** Questions left unanswered. */
val com.beltedex.shared.model.AssessmentResults.skippedCount: Int get() = unansweredCount

/** Minutes spent on the assessment. */
val com.beltedex.shared.model.AssessmentResults.timeMinutes: Float get() = timeSpentMinutes

/** The projection before the rebase. */
val com.beltedex.shared.model.RebaseResult.before: com.beltedex.shared.model.ScoreProjection get() = previous

/** The projection after the rebase. */
val com.beltedex.shared.model.RebaseResult.after: com.beltedex.shared.model.ScoreProjection get() = new

/** The projected score. */
val com.beltedex.shared.model.ScoreProjection.score: Float get() = projected
