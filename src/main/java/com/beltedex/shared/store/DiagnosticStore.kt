/*
 * Runs an adaptive diagnostic session against AppRepository and publishes its progress as a
 * StateFlow of DiagnosticState. start opens a session and shows the first question. Each
 * submitAnswer sends the answer for the question currently shown, then either shows the next
 * question or, when the response carries none, calls complete to finalize the session and refresh
 * the student model. The repository calls run in coroutines on a private scope. The goal id, the
 * question estimate and the answered count are mutable fields shared by these calls and read by
 * parseQuestion, which turns loosely shaped question JSON into an InProgress state.
 */
package com.beltedex.shared.store

import com.beltedex.shared.model.CalsaLiaChoice
import com.beltedex.shared.model.DiagnosticAnswerRequest
import com.beltedex.shared.model.DiagnosticQuestionDto
import com.beltedex.shared.model.DiagnosticScopeDto
import com.beltedex.shared.model.DiagnosticStartRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import repo.AppRepository

/**
 * Drives the adaptive diagnostic question loop and holds the session state on the client.
 */
class DiagnosticStore(
    private val repo: AppRepository,
    private val studentModel: StudentModelStore,
) {
    /**
     * Idle holds before start and after reset, and only start sets Loading. Each question shown is
     * one InProgress, and Complete or Error ends the flow.
     */
    sealed interface DiagnosticState {
        data object Idle : DiagnosticState
        data object Loading : DiagnosticState
        /**
         * Each choice pair is (id, text), and questionNumber counts from 1.
         */
        data class InProgress(
            val sessionId: String,
            val questionId: String,
            val stemMd: String,
            val choices: List<Pair<String, String>>,
            val questionNumber: Int,
            val totalQuestions: Int,
        ) : DiagnosticState
        data class Complete(
            val updatedConceptCount: Int,
            val projectionDelta: Float,
            val biggestMover: String?,
        ) : DiagnosticState
        data class Error(val message: String) : DiagnosticState
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope. Each launched block also
     * catches its own exceptions into Error.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val _state = MutableStateFlow<DiagnosticState>(DiagnosticState.Idle)
    val state: StateFlow<DiagnosticState> = _state.asStateFlow()

    /**
     * Recorded by start because complete needs the goal id, and the answer responses don't supply
     * it.
     */
    private var currentGoalId: Int? = null
    private var totalEstimate: Int = 0
    private var answered: Int = 0

    fun start(goalId: Int, subject: String? = null) {
        currentGoalId = goalId
        scope.launch {
            _state.value = DiagnosticState.Loading
            try {
                val start = repo.startDiagnostic(
                    DiagnosticStartRequest(goalId = goalId, scope = DiagnosticScopeDto(subject = subject)),
                )
                // The estimate from the start response is reused as totalQuestions for every later
                // question in the session.
                totalEstimate = start.estimatedQuestions
                answered = 0
                val parsed = parseQuestion(start.sessionId, start.firstQuestion, totalEstimate)
                _state.value = parsed
                    ?: DiagnosticState.Error("Couldn't load the first question")
            } catch (e: Exception) {
                _state.value = DiagnosticState.Error(e.message ?: "Failed to start diagnostic")
            }
        }
    }

    fun submitAnswer(answer: String) {
        val current = _state.value
        // Answers are ignored unless a question is shown. The captured state fixes which session
        // and question ids the request uses.
        if (current !is DiagnosticState.InProgress) return
        scope.launch {
            try {
                val response = repo.submitDiagnosticAnswer(
                    DiagnosticAnswerRequest(
                        sessionId = current.sessionId,
                        questionId = current.questionId,
                        answer = answer,
                    ),
                )
                // This is set before parsing because questionNumber is answered + 1. For example,
                // questionsCompleted 3 makes the next question number 4.
                answered = response.questionsCompleted
                val nextQuestion = parseQuestion(current.sessionId, response.nextQuestion, totalEstimate)
                if (nextQuestion != null) {
                    _state.value = nextQuestion
                } else {
                    // A missing or unparseable next question is treated as the end of the session.
                    complete(current.sessionId)
                }
            } catch (e: Exception) {
                _state.value = DiagnosticState.Error(e.message ?: "Couldn't submit answer")
            }
        }
    }

    private suspend fun complete(sessionId: String) {
        // Without a goal id recorded by start, this returns and leaves the state unchanged.
        val goalId = currentGoalId ?: return
        try {
            val response = repo.completeDiagnostic(sessionId = sessionId, goalId = goalId)
            _state.value = DiagnosticState.Complete(
                updatedConceptCount = response.updatedConceptCount,
                projectionDelta = response.projectionDelta,
                biggestMover = response.biggestMover,
            )
            // This runs after Complete is published. If it throws, the catch replaces Complete
            // with Error.
            studentModel.refresh()
        } catch (e: Exception) {
            _state.value = DiagnosticState.Error(e.message ?: "Couldn't finalize diagnostic")
        }
    }

    fun destroy() {
        // After cancellation, coroutines launched by start or submitAnswer don't run.
        scope.cancel()
    }

    /**
     * This zeroes the counters but leaves currentGoalId until the next start overwrites it.
     */
    fun reset() {
        _state.value = DiagnosticState.Idle
        answered = 0
        totalEstimate = 0
    }

    private fun parseQuestion(
        sessionId: String,
        element: JsonElement?,
        totalQuestions: Int,
    ): DiagnosticState.InProgress? {
        // Null, JSON null or a non-object all yield null, which callers read as no question.
        if (element == null || element is JsonNull) return null
        val obj = element as? JsonObject ?: return null
        // "question_id" is preferred over "id". With neither, the question counts as absent.
        // The first commit's DiagnosticQuestionDto reads the usual shape; the fallbacks below keep
        // the "id" / "stem" spellings and a question whose "stem_md" is absent.
        val dto = runCatching { questionJson.decodeFromJsonElement(DiagnosticQuestionDto.serializer(), obj) }.getOrNull()
        val questionId = dto?.questionId ?: obj.stringField("question_id") ?: obj.stringField("id") ?: return null
        val stem = dto?.stemMd ?: obj.stringField("stem_md") ?: obj.stringField("stem") ?: ""
        val choicesArr = dto?.choices ?: (obj["choices"] as? JsonArray) ?: JsonArray(emptyList())
        // idx counts every array entry, including dropped non-objects. For [obj, "x", obj], the
        // fallback labels are A and C. An id falls back to the label, and the text falls back to
        // the raw "text" field, then to "".
        val choices = choicesArr.mapIndexedNotNull { idx, choice ->
            val co = choice as? JsonObject ?: return@mapIndexedNotNull null
            val choiceDto = runCatching { questionJson.decodeFromJsonElement(CalsaLiaChoice.serializer(), co) }.getOrNull()
            val label = choiceDto?.label ?: ('A' + idx).toString()
            val id = choiceDto?.id ?: label
            val text = choiceDto?.textMd ?: co.stringField("text") ?: ""
            Pair(id, text)
        }
        return DiagnosticState.InProgress(
            sessionId = sessionId,
            questionId = questionId,
            stemMd = stem,
            choices = choices,
            questionNumber = answered + 1,
            totalQuestions = totalQuestions,
        )
    }

    /**
     * ignoreUnknownKeys lets payloads with extra fields still decode to the DTOs. Decoding
     * failures are swallowed by runCatching, and the code then reads the raw fields.
     */
    private val questionJson = Json { ignoreUnknownKeys = true; isLenient = true }

    /**
     * A missing key, an object or an array gives null. Any primitive gives its content as text.
     */
    private fun JsonObject.stringField(key: String): String? =
        (this[key] as? JsonPrimitive)?.content
}
