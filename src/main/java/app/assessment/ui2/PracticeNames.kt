package app.assessment.ui2

import com.beltedex.shared.model.Recommendation
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.repo.BelteDexRepo
import com.beltedex.shared.model.TutorPolicyRequest
import com.beltedex.shared.model.TutorPolicyResponse
import com.beltedex.shared.model.TutorTrigger
import com.beltedex.shared.repository.PracticeAnswerResult
import com.beltedex.shared.repository.PracticeQuestion
import com.beltedex.shared.repository.PracticeSession

// The names under which mastery practice (StartPracticeAction, SubmitAnswerAction) reads the
// practice API's models and calls.

/** The question's id. */
val PracticeQuestion.id: String get() = questionId

/** The practice session's id. */
val PracticeSession.id: String get() = sessionId

/** Questions answered so far in the session. */
val PracticeSession.answeredCount: Int get() = questionsAnswered

/** The session with the given answer count and streak of right answers. */
fun PracticeSession.Companion.withProgress(session: PracticeSession, answered: Int, streak: Int): PracticeSession =
    session.copyWithProgress(answered, streak)

/** The streak of right answers after this answer, the session's progress towards passing. */
val PracticeAnswerResult.progress: Int get() = correctStreak

/** The mistake's tags, for a wrong answer. */
val PracticeAnswerResult.mistakeTypes: List<String> get() = errorTags

/** A repeated submission is not graded again: the session moves on to the next question instead. */
val PracticeAnswerResult.needsFollowUp: Boolean get() = duplicate

/** The question to go on with after a repeated submission. */
val PracticeAnswerResult.followUpQuestion: PracticeQuestion? get() = nextQuestion

/** The tutor's words on the decision. */
val TutorPolicyResponse.message: String? get() = rationale

/** A tutor policy request for the given trigger. */
fun TutorPolicyRequest(tutorTrigger: TutorTrigger): TutorPolicyRequest = TutorPolicyRequest(trigger = tutorTrigger)

/**
 * Sends a practice answer as SubmitAnswerAction names its parts: the answer (response), the seconds
 * it took, and how many hints were shown (totalVariants).
 */
suspend fun BelteDexRepo.submitPracticeAnswer(
    sessionId: String,
    questionId: String,
    response: String,
    timeLimitSeconds: Float,
    totalVariants: Int,
): PracticeAnswerResult = submitPracticeAnswer(sessionId, questionId, response, timeLimitSeconds, totalVariants)

// The gap detour's status as pollGapReady reads it: the ready payload's parts, in the order that
// GapInfo holds them (topic, lesson, misconception, streak, streak required, questions asked and
// the most questions).

/** The ready gap's payload. */
val com.beltedex.shared.repository.PracticeGapStatus.payload: com.beltedex.shared.repository.PracticeGapReadyPayload? get() = gap

/** The gap's first question. */
val com.beltedex.shared.repository.PracticeGapReadyPayload.details: PracticeQuestion? get() = firstQuestion

/** The gap's topic. */
val com.beltedex.shared.repository.PracticeGapReadyPayload.title: String? get() = topicName

/** The gap's lesson. */
val com.beltedex.shared.repository.PracticeGapReadyPayload.subtitle: String? get() = lesson

/** The misconception behind the gap. */
val com.beltedex.shared.repository.PracticeGapReadyPayload.description: String? get() = misconception

/** The gap's streak so far. */
val com.beltedex.shared.repository.PracticeGapReadyPayload.questionCount: Int get() = streak

/** The streak that closes the gap. */
val com.beltedex.shared.repository.PracticeGapReadyPayload.correctCount: Int get() = streakRequired

/** Gap questions asked so far. */
val com.beltedex.shared.repository.PracticeGapReadyPayload.incorrectCount: Int get() = questionsAsked

/** The most gap questions. */
val com.beltedex.shared.repository.PracticeGapReadyPayload.skippedCount: Int get() = maxQuestions

/** The gap's topic. */
val com.beltedex.shared.repository.GapInfo.title: String get() = topicName

/** The gap's lesson. */
val com.beltedex.shared.repository.GapInfo.subtitle: String? get() = lesson

/** The misconception behind the gap. */
val com.beltedex.shared.repository.GapInfo.description: String? get() = misconception

/** The recommendation's full card (variant 0), as the recommendation list draws it. */
@Composable
fun ColumnScope.RecommendationCard(recommendation: Recommendation) = RecommendationCard(recommendation, 0)
