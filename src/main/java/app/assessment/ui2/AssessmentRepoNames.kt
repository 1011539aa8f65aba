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

/** The top of the projection's confidence range. */
val com.beltedex.shared.model.ScoreProjection.upperBound: Float get() = ciHigh

/** The bottom of the projection's confidence range. */
val com.beltedex.shared.model.ScoreProjection.lowerBound: Float get() = ciLow

/** The quiz topics by subject. */
val com.beltedex.shared.model.QuizTopicsResponse.topics: List<com.beltedex.shared.model.QuizTopicSubject> get() = subjects

/** The goal's exams. */
val com.beltedex.shared.model.Goal.examRows: List<com.beltedex.shared.model.GoalExamRow> get() = exams

/** The goal's primary exam, else its single exam id. */
fun com.beltedex.shared.model.Goal.primaryExamId(): Int = exams.firstOrNull { it.isPrimary }?.examId ?: examId
