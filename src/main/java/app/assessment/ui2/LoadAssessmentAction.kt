package app.assessment.ui2

import app.repo.BelteDexRepo
import com.beltedex.shared.model.AssessmentDetail
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

// Loads an assessment with its answers and timer, and starts new quizzes.
class LoadAssessmentAction(
    private val repository: BelteDexRepo,
    private val assessmentId: String,
    private val loadingState: MutableState<Boolean>,
    private val assessmentState: MutableState<AssessmentDetail?>,
    private val answersByIdState: MutableState<Map<String, String>>,
    private val selectedOptionState: MutableState<String?>,
    private val errorState: MutableState<String?>,
    private val timeRemainingState: MutableIntState,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Set by the quiz-start form below; the launched coroutine then starts the quiz instead of loading. */
    private var quizStart: (suspend () -> Unit)? = null

    /**
     * The quiz start in the compiled coroutine's form that GeneratePlanAction launches (the
     * continuation comes last): startQuiz with the exam, the selected topics, the question count,
     * difficulty, time limit and practice mode, reporting the new assessment's id to [onStarted].
     */
    constructor(
        repository: BelteDexRepo,
        onStarted: (String) -> Unit,
        examIdState: MutableIntState,
        selectedIdsState: MutableState<Set<String>>,
        questionCountState: MutableIntState,
        difficultyState: MutableState<String?>,
        minutesState: MutableState<Int?>,
        practiceModeState: MutableState<Boolean>,
        startErrorState: MutableState<String?>,
        startingState: MutableState<Boolean>,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(repository, "", startingState, mutableStateOf(null), mutableStateOf(emptyMap()), mutableStateOf(null),
        startErrorState, mutableIntStateOf(0)) {
        quizStart = {
            startQuiz(examIdState, selectedIdsState, questionCountState, difficultyState, minutesState, practiceModeState,
                startErrorState, startingState, onStarted)
        }
    }

    /** Run as a launched coroutine: the quiz start when built for it, else the assessment load. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val start = quizStart
        if (start != null) start() else loadAssessment()
    }

    /**
     * loadingState is true only while this runs; the finally block resets it on success and on
     * failure.
     */
    suspend fun loadAssessment() {
        loadingState.value = true
        try {
            val data = repository.getAssessment(assessmentId)
            assessmentState.value = data
            answersByIdState.value = data.answers.toMutableMap()
            val minutes = data.timeLimitMinutes
            // With a null, zero or negative limit, the timer state keeps its earlier value.
            if (minutes != null && minutes > 0) {
                // Fall back to the full time limit when the remaining time can't be fetched
                try {
                    val timeResponse = repository.getTimeRemaining(assessmentId)
                    timeRemainingState.intValue = timeResponse.remainingSeconds
                } catch (e: Exception) {
                    // For example, 30 minutes becomes 1800 seconds.
                    timeRemainingState.intValue = minutes * 60
                }
            }
            if (data.questions.isNotEmpty()) {
                selectedOptionState.value = answersByIdState.value[data.questions[0].id]
            }
        } catch (e: Exception) {
            // Uses the fallback text only when the exception has no message.
            errorState.value = e.message ?: "Failed to load assessment"
        } finally {
            loadingState.value = false
        }
    }

    /**
     * This never sets startingState to true, so the caller must set it before calling. The finally
     * block always resets it.
     */
    suspend fun startQuiz(
        questionCountState: MutableIntState,
        selectedIdsState: MutableState<Set<String>>,
        difficultyState: MutableIntState,
        subjectState: MutableState<String?>,
        minutesState: MutableState<Int?>,
        shuffleState: MutableState<Boolean>,
        startErrorState: MutableState<String?>,
        startingState: MutableState<Boolean>,
        onStarted: (String) -> Unit,
    ) {
        try {
            val response = repository.startAssessment(
                questionCountState.intValue,
                selectedIdsState.value.toList(),
                difficultyState.intValue,
                subjectState.value,
                minutesState.value,
                shuffleState.value,
            )
            // onStarted runs inside the try, so an exception it throws is shown as a start error.
            onStarted(response.id)
        } catch (e: Exception) {
            startErrorState.value = e.message ?: "Failed to start quiz"
        } finally {
            startingState.value = false
        }
    }
}
