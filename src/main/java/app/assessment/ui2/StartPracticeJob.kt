package app.assessment.ui2

import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import com.beltedex.shared.repository.PracticeAnswerResult
import com.beltedex.shared.repository.PracticeOption
import com.beltedex.shared.repository.PracticeQuestion
import com.beltedex.shared.repository.PracticeSession
import kotlinx.coroutines.CoroutineScope

/**
 * SubmitAnswerAction as a launchable coroutine, in the compiled form that PracticeSessionStarter
 * builds it (the continuation comes last): submits the answer held in the input state after the
 * given seconds and writes the result, progress, tutor hint or error back.
 */
class StartPracticeJob(
    repository: BelteDexRepo,
    question: PracticeQuestion,
    elapsedSeconds: Float,
    studentId: String,
    sessionState: MutableState<PracticeSession?>,
    answerInputState: MutableState<String?>,
    choicesState: MutableState<List<PracticeOption>>,
    nextQuestionState: MutableState<PracticeQuestion?>,
    isSubmittingState: MutableState<Boolean>,
    resultState: MutableState<PracticeAnswerResult?>,
    tutorMessageState: MutableState<String?>,
    errorState: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    private val submit = SubmitAnswerAction(
        repository, question, elapsedSeconds, studentId, sessionState, answerInputState, choicesState,
        nextQuestionState, isSubmittingState, resultState, tutorMessageState, errorState,
    )

    override suspend fun invoke(scope: CoroutineScope) = submit()
}
