/*
 * Sends one practice answer to the repository and turns the reply into UI state in the shared
 * MutableState fields. A follow-up reply only swaps in the next question. Otherwise the result is
 * stored, the session's answered count and progress advance, and an evidence event goes to the
 * student model store. Only a wrong answer leads to a second, separate request for a tutor hint,
 * and a failure there is swallowed so the stored result stands. Each return path resets
 * isSubmittingState.
 */
package app.assessment.ui2

import app.navigation.routes.AppScreens
import app.repo.BelteDexRepo
import com.beltedex.shared.model.TutorPolicyRequest
import com.beltedex.shared.model.TutorTrigger
import com.beltedex.shared.repository.PracticeAnswerResult
import com.beltedex.shared.repository.PracticeQuestion
import com.beltedex.shared.repository.PracticeSession
import com.beltedex.shared.repository.PracticeOption
import com.beltedex.shared.store.buildEvidenceEvent
import androidx.compose.runtime.MutableState

// Submits the current practice answer, records evidence and, for a wrong answer, fetches a tutor hint.
class SubmitAnswerAction(
    private val repository: BelteDexRepo,
    private val question: PracticeQuestion,
    private val timeLimitSeconds: Float,
    private val studentId: String,
    private val sessionState: MutableState<PracticeSession?>,
    private val answerInputState: MutableState<String?>,
    private val choicesState: MutableState<List<PracticeOption>>,
    private val nextQuestionState: MutableState<PracticeQuestion?>,
    private val isSubmittingState: MutableState<Boolean>,
    private val resultState: MutableState<PracticeAnswerResult?>,
    private val tutorMessageState: MutableState<String?>,
    private val errorState: MutableState<String?>,
) {
    suspend operator fun invoke() {
        try {
            // Submit the answer
            val session = sessionState.value!!
            // A null session or answer throws here and lands in the catch below, which reports it
            // as a submit failure.
            val answerInput = answerInputState.value!!
            val result = repository.submitPracticeAnswer(
                sessionId = session.id,
                questionId = question.id,
                response = answerInput,
                timeLimitSeconds = timeLimitSeconds,
                totalVariants = choicesState.value.size,
            )

            // A follow-up replaces the current question and ends the submission
            if (result.needsFollowUp) {
                // A null follow-up question leaves the current question in place, and resultState
                // is not updated on this path.
                result.followUpQuestion?.let { nextQuestionState.value = it }
                isSubmittingState.value = false
                return
            } else {
                resultState.value = result
            }

            // Update the session progress
            val sessionAfterResult = sessionState.value!!
            val currentResult = resultState.value!!
            // The answered count goes up by one from the current session value, so 4 becomes 5,
            // while progress is taken from the server's result.
            sessionState.value = PracticeSession.withProgress(
                sessionAfterResult,
                sessionAfterResult.answeredCount + 1,
                currentResult.progress,
            )

            // Record evidence for the student model
            val correctnessLabel = if (resultState.value!!.correct) "CORRECT" else "INCORRECT"
            val studentModelStore = AppScreens.getStudentModelStore()
            val sessionForEvidence = sessionState.value!!
            // latencyMs comes from the time limit rather than a measured time, so a 30-second
            // limit gives 30000. solutionStepId is the first reported mistake type, or null when
            // there are none.
            studentModelStore.applyEvidence(
                buildEvidenceEvent(
                    kind = "PRACTICE",
                    studentId = studentId,
                    correctness = correctnessLabel,
                    modality = "mastery_practice",
                    conceptId = sessionForEvidence.conceptId,
                    itemId = question.id,
                    latencyMs = (timeLimitSeconds * 1000.0F).toLong(),
                    solutionStepId = resultState.value!!.mistakeTypes.firstOrNull(),
                ),
            )

            // A correct answer needs no tutor hint
            if (resultState.value!!.correct) {
                tutorMessageState.value = null
                isSubmittingState.value = false
                return
            }
        } catch (e: Exception) {
            // A failure in the submit, the progress update or the evidence recording ends the call
            // here, so no tutor hint is requested.
            errorState.value = "Failed to submit: ${e.message}"
            isSubmittingState.value = false
            return
        }

        // Reached only for an incorrect answer. The hint request uses the first mistake type as
        // its error tag and the session's concept id when a session exists.
        try {
            // Ask the tutor for a hint about the mistake
            val mistakeTypeFromResult = resultState.value!!.mistakeTypes.firstOrNull()
            val tutorRequest = TutorPolicyRequest(
                tutorTrigger = TutorTrigger(
                    conceptId = sessionState.value?.conceptId,
                    questionId = question.id,
                    errorTag = mistakeTypeFromResult,
                ),
            )
            val spotlightResponse = repository.getTutorPolicy(tutorRequest)
            tutorMessageState.value = spotlightResponse.message
        } catch (e: Exception) {
            // A failed tutor request is ignored
        }
        isSubmittingState.value = false
    }
}
