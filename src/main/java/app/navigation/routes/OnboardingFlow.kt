package app.navigation.routes

import androidx.compose.runtime.MutableState
import app.repo.BelteDexRepo
import com.beltedex.shared.model.AssessmentOption
import com.beltedex.shared.model.AssessmentQuestion
import com.beltedex.shared.model.LibraryAskRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * One suspend block that serves two screens' coroutines. Without a variant it asks the library the
 * question in queryState and puts the answer in answerState, a failure's message in errorState
 * (the doubts screen's startOnboardingFlow). Variant 3 sends the option that the learner picked
 * for an assessment's question and puts the graded result in resultState, a failure's message in
 * messageState (SelectAnswerAction).
 */
class OnboardingFlow private constructor(
    private val repository: BelteDexRepo,
    private val variant: Int,
    private val queryState: MutableState<String?>?,
    private val answerState: MutableState<String?>?,
    private val errorState: MutableState<String?>?,
    private val assessmentId: String?,
    private val question: AssessmentQuestion?,
    private val option: AssessmentOption?,
) : suspend (CoroutineScope) -> Unit {

    constructor(
        repository: BelteDexRepo,
        queryState: MutableState<String?>,
        answerState: MutableState<String?>,
        errorState: MutableState<String?>,
        continuation: Continuation<*>?,
    ) : this(repository, 0, queryState, answerState, errorState, null, null, null)

    @Suppress("UNCHECKED_CAST")
    constructor(
        repository: BelteDexRepo,
        assessmentId: String,
        question: AssessmentQuestion,
        option: AssessmentOption,
        messageState: MutableState<*>,
        resultState: MutableState<*>,
        continuation: Continuation<*>?,
        variant: Int,
    ) : this(repository, variant, null, resultState as MutableState<String?>, messageState as MutableState<String?>,
        assessmentId, question, option)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (variant == 3) {
                (answerState as MutableState<Any?>).value =
                    repository.submitAnswer(assessmentId!!, question!!.id, option!!.key)
            } else {
                answerState!!.value = repository.askLibrary(LibraryAskRequest(question = queryState!!.value!!.trim())).answer
            }
        } catch (e: Exception) {
            errorState!!.value = e.message ?: "Something went wrong. Please try again."
        }
    }
}
