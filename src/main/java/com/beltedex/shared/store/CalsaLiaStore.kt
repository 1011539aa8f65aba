/*
 * Runs one daily practice flip as a state machine published through a StateFlow: it loads a
 * concept and question, times and submits an answer, reveals the result, can evaluate a typed
 * explanation, and records completion with the backend. Each public step checks the current state
 * and does nothing outside the state it expects. The usual order is loadToday or
 * loadFriendChallenge, then startQuestion and submitAnswer, then one of the acknowledge, explain
 * or skip calls. Network calls run on a private coroutine scope, and answer and explanation
 * results go to the student model as evidence events. Private fields carry the concept, question
 * id, outcome and result id between steps, so completion and sharing can still use them after the
 * visible state has changed.
 */
package com.beltedex.shared.store

import app.repo.ApiException
import app.repo.BelteDexRepo
import com.beltedex.shared.model.EventSource
import com.beltedex.shared.model.EvidenceEvent
import com.beltedex.shared.model.ExplanationEvalRequest
import com.beltedex.shared.model.ExplanationEvalResponse
import com.beltedex.shared.model.CalsaLiaAnswerRequest
import com.beltedex.shared.model.CalsaLiaCompleteRequest
import com.beltedex.shared.model.CalsaLiaCompleteResponse
import com.beltedex.shared.model.CalsaLiaQuestion
import com.beltedex.shared.model.CalsaLiaTodayResponse
import com.beltedex.shared.model.CalsaLiaWhyEvidence
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.time.TimeSource

/**
 * Manages Rank Flip state
 */
class CalsaLiaStore(
    private val repo: BelteDexRepo,
    private val studentModel: StudentModelStore
) {
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others on this scope.
     * Dispatchers.Default means state updates are emitted from background threads, not the main
     * thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Later states copy the concept id and name, and where present the question, from earlier
     * states, so that currentConcept and currentQuestionId can read them from whatever state is
     * showing.
     */
    sealed interface FlipState {
        data object Idle : FlipState
        data object Loading : FlipState

        // Step 1: Why today
        data class WhyToday(
            val conceptId: String,
            val conceptName: String,
            val subject: String?,
            val marksAtStake: Float,
            val whyEvidence: List<CalsaLiaWhyEvidence>,
            val streak: Int,
            val question: CalsaLiaQuestion
        ) : FlipState

        // Step 2: Question
        data class Question(
            val conceptId: String,
            val conceptName: String,
            val question: CalsaLiaQuestion,
            val startedAt: TimeSource.Monotonic.ValueTimeMark
        ) : FlipState

        // Step 3: Reveal — correct
        data class CorrectAnswer(
            val conceptId: String,
            val conceptName: String,
            val question: CalsaLiaQuestion,
            val explanation: String,
            val evidenceEventId: String
        ) : FlipState

        // Step 3: Reveal — incorrect
        data class MistakeReveal(
            val conceptId: String,
            val conceptName: String,
            val question: CalsaLiaQuestion,
            val studentAnswer: String,
            val correctAnswer: String,
            val errorTag: String,
            val explanation: String,
            val evidenceEventId: String
        ) : FlipState

        // Step 4: "Explain It Back"
        data class ExplainItBack(
            val conceptId: String,
            val conceptName: String,
            val voiceMode: Boolean = false,  // voice explanation
            val isEvaluating: Boolean = false
        ) : FlipState

        // Completed
        data class Win(
            val conceptName: String,
            val outcome: String,
            val newStreak: Int,
            val masteryDelta: Float? = null,
            val projectionDelta: Float? = null,
            val shareCardUrl: String? = null,
            val explanationProvided: Boolean = false
        ) : FlipState

        // Set only when the today request fails with HTTP code 409.
        data object AlreadyDoneToday : FlipState

        // Every Error this store creates sets canRetry to true.
        data class Error(val message: String, val canRetry: Boolean) : FlipState
    }

    private val _state = MutableStateFlow<FlipState>(FlipState.Idle)
    val state: StateFlow<FlipState> = _state.asStateFlow()

    /**
     * Set only by a successful completion and cleared by reset; generateShareLink returns null
     * while it is unset.
     */
    private var currentResultId: String? = null
    /**
     * Set by startQuestion; completeFlip measures the whole flip from this mark, and sends 0 if it
     * was never set.
     */
    private var sessionStartedMark: TimeSource.Monotonic.ValueTimeMark? = null
    /**
     * Written by submitAnswer; completeFlip sends "SKIPPED" when it is null.
     */
    private var lastOutcome: String? = null
    /**
     * Fallback for currentConcept once the visible state no longer holds a concept, such as during
     * Win or Error.
     */
    private var lastQuestionConcept: Pair<String, String>? = null
    /**
     * Fallback for currentQuestionId, needed because ExplainItBack holds no question.
     */
    private var lastQuestionId: String? = null
    private var lastEvaluation: ExplanationEvalResponse? = null
    private var currentGoalId: Int? = null
    // The answer and the completion on their way, so that a second tap sends neither again.
    private var answerJob: Job? = null
    /**
     * Guards completeFlip against a second call while the first is still in flight.
     */
    private var completeJob: Job? = null

    /**
     * The goal id is stored and Loading is set inside the coroutine, so callers get control back
     * before any network call. ApiException is caught first, so a 409 maps to AlreadyDoneToday and
     * not to an Error.
     */
    fun loadToday(goalId: Int) {
        currentGoalId = goalId
        scope.launch {
            _state.value = FlipState.Loading
            try {
                val response: CalsaLiaTodayResponse = repo.getCalsaLiaToday(goalId)
                _state.value = FlipState.WhyToday(
                    conceptId = response.conceptId,
                    conceptName = response.conceptName,
                    subject = response.subject,
                    marksAtStake = response.marksAtStake,
                    whyEvidence = response.whyEvidence,
                    streak = response.streak,
                    question = response.question
                )
            } catch (e: ApiException) {
                if (e.code == 409) {
                    _state.value = FlipState.AlreadyDoneToday
                } else {
                    _state.value = FlipState.Error(e.message ?: "Couldn't load today's flip", canRetry = true)
                }
            } catch (e: Exception) {
                _state.value = FlipState.Error(e.message ?: "Couldn't load today's flip", canRetry = true)
            }
        }
    }

    /**
     * Load a friend's Rank Flip challenge by token.
     */
    fun loadFriendChallenge(token: String, goalId: Int) {
        currentGoalId = goalId
        scope.launch {
            _state.value = FlipState.Loading
            try {
                // The challenge is accepted before its details are fetched; if accepting throws,
                // no details are requested and the state becomes an Error.
                repo.acceptCalsaLiaChallenge(token)
                val details = repo.fetchChallengeDetails(token)
                // Saved here because, unlike loadToday, this path sets the fallbacks directly and
                // does not rely only on startQuestion.
                lastQuestionConcept = Pair(details.conceptId, details.conceptName)
                lastQuestionId = details.question.questionId
                // A challenge has no subject, zero marks and streak 0, plus a single evidence line
                // that names the sender, or "A friend" when senderName is null.
                _state.value = FlipState.WhyToday(
                    conceptId = details.conceptId,
                    conceptName = details.conceptName,
                    subject = null,
                    marksAtStake = 0f,
                    whyEvidence = listOf(
                        CalsaLiaWhyEvidence("${details.senderName ?: "A friend"} challenged you to flip ${details.conceptName}")
                    ),
                    streak = 0,
                    question = details.question
                )
            } catch (e: Exception) {
                _state.value = FlipState.Error(
                    e.message ?: "Couldn't load challenge",
                    canRetry = true
                )
            }
        }
    }

    /**
     * Does nothing unless the state is WhyToday. The timer starts here, so time spent reading
     * WhyToday is not counted. One mark serves as both the session start and the question start.
     */
    fun startQuestion() {
        val s = _state.value
        if (s !is FlipState.WhyToday) return
        val startedMark = TimeSource.Monotonic.markNow()
        sessionStartedMark = startedMark
        lastQuestionConcept = Pair(s.conceptId, s.conceptName)
        lastQuestionId = s.question.questionId
        _state.value = FlipState.Question(
            conceptId = s.conceptId,
            conceptName = s.conceptName,
            question = s.question,
            startedAt = startedMark
        )
    }

    fun submitAnswer(answer: String) {
        val s = _state.value
        // The check on answerJob drops taps that arrive while an answer is already being sent.
        if (s !is FlipState.Question || answerJob?.isActive == true) return

        // Measured before the request, so network latency is left out of the reported time.
        val timeSpentMs = s.startedAt.elapsedNow().inWholeMilliseconds
        answerJob = scope.launch {
            try {
                val response = repo.submitCalsaLiaAnswer(
                    CalsaLiaAnswerRequest(
                        timeSpentMs = timeSpentMs,
                        questionId = s.question.questionId,
                        answer = answer
                    )
                )

                lastOutcome = if (response.isCorrect) "CORRECT" else "INCORRECT"
                val outcome = lastOutcome!!
                // "UNKNOWN" becomes null for the evidence event only; MistakeReveal below still
                // shows the raw tag.
                val normalizedErrorTag = response.errorTag.takeUnless { it == "UNKNOWN" }
                // Evidence is applied before the reveal state is published, so the student model
                // is updated by the time the UI shows the result.
                studentModel.applyEvidence(EvidenceEvent(
                    id = response.evidenceEventId,
                    type = "RANK_FLIP",
                    conceptId = s.conceptId,
                    questionId = s.question.questionId,
                    outcome = outcome,
                    timeSpentMs = timeSpentMs,
                    difficulty = s.question.difficulty,
                    errorTag = normalizedErrorTag,
                    source = EventSource(
                        sourceType = "rank_flip",
                        sourceId = s.question.questionId
                    )
                ))

                if (response.isCorrect) {
                    _state.value = FlipState.CorrectAnswer(
                        conceptId = s.conceptId,
                        conceptName = s.conceptName,
                        question = s.question,
                        explanation = response.explanation,
                        evidenceEventId = response.evidenceEventId
                    )
                } else {
                    _state.value = FlipState.MistakeReveal(
                        conceptId = s.conceptId,
                        conceptName = s.conceptName,
                        question = s.question,
                        studentAnswer = answer,
                        correctAnswer = response.correctAnswer,
                        errorTag = response.errorTag,
                        explanation = response.explanation,
                        evidenceEventId = response.evidenceEventId
                    )
                }
            } catch (e: Exception) {
                // Any failure, in the request or in applyEvidence, replaces the Question state
                // with an Error.
                _state.value = FlipState.Error(
                    e.message ?: "Couldn't submit your answer",
                    canRetry = true
                )
            }
        }
    }

    /**
     * Acts only from CorrectAnswer; completion uses the "CORRECT" outcome saved in lastOutcome.
     */
    fun acknowledgeCorrectAnswer() {
        val s = _state.value
        if (s !is FlipState.CorrectAnswer) return
        completeFlip(explanationProvided = false)
    }

    /**
     * Acts only from MistakeReveal; completion sends "INCORRECT" with no explanation.
     */
    fun acknowledgeMistake() {
        val s = _state.value
        if (s !is FlipState.MistakeReveal) return
        completeFlip(explanationProvided = false)
    }

    /**
     * Student chooses to explain back (text or voice).
     */
    fun chooseExplainItBack(voiceMode: Boolean = false) {
        val s = _state.value
        // Only a mistake can lead to explain-back; from any other state this returns without
        // changes.
        val reveal = s as? FlipState.MistakeReveal ?: return
        _state.value = FlipState.ExplainItBack(
            conceptId = reveal.conceptId,
            conceptName = reveal.conceptName,
            voiceMode = voiceMode
        )
    }

    /**
     * Submit text explanation for evaluation, record it as evidence and complete the flip.
     */
    fun submitTextExplanation(text: String) {
        val s = _state.value
        if (s !is FlipState.ExplainItBack) return
        // The state is still ExplainItBack with isEvaluating set, so currentConcept can still find
        // the concept during completion.
        _state.value = s.copy(isEvaluating = true)
        scope.launch {
            try {
                val eval = repo.evaluateExplanation(
                    ExplanationEvalRequest(
                        conceptId = s.conceptId,
                        transcript = text
                    )
                )
                lastEvaluation = eval
            } catch (e: Exception) {
                lastEvaluation = null
                println("CalsaLiaStore.submitTextExplanation eval failed: ${e.message}")
            }
            // Outcome is "CORRECT" only when the evaluation reports containsKeyIdea, otherwise
            // "PARTIAL". A failed evaluation clears the last one and is logged: evidence is still
            // recorded (as "PARTIAL") and the flip still completes.
            val outcome = if (lastEvaluation?.containsKeyIdea == true) "CORRECT" else "PARTIAL"
            // The event id comes from generateEventId, not from the server, and timeSpentMs is
            // always 0 for this event type.
            studentModel.applyEvidence(EvidenceEvent(
                id = generateEventId(),
                type = "METACOGNITIVE_EXPLANATION",
                conceptId = s.conceptId,
                questionId = null,
                outcome = outcome,
                timeSpentMs = 0L,
                difficulty = null,
                errorTag = null,
                source = EventSource(
                    sourceType = "rank_flip_explanation",
                    sourceId = currentResultId ?: ""
                )
            ))
            // Called while the state is still ExplainItBack: the concept comes from that state and
            // the question id from lastQuestionId. The outcome sent is the answer's, for example
            // "INCORRECT", not this explanation's outcome.
            completeFlip(explanationProvided = true)
        }
    }

    /**
     * Skip explanation — no bonus evidence.
     */
    fun skipExplanation() {
        val s = _state.value
        // Allowed from ExplainItBack or straight from MistakeReveal; both complete without
        // explanation credit.
        if (s !is FlipState.ExplainItBack && s !is FlipState.MistakeReveal) return
        completeFlip(explanationProvided = false)
    }

    /**
     * Creates a challenge for the current result.
     * Returns a shareable URL the student can send to a friend, or null on failure.
     */
    suspend fun generateShareLink(): String? {
        // Returns null until a completion has stored a result id.
        val resultId = currentResultId ?: return null
        return try {
            val response = repo.createChallenge(resultId)
            response.shareUrl
        } catch (e: Exception) {
            println("CalsaLiaStore.generateShareLink failed: ${e.message}")
            null
        }
    }

    /**
     * The concept and question are read when the coroutine starts. If either is missing, it
     * returns without changing the state, which leaves the current screen showing.
     */
    private fun completeFlip(explanationProvided: Boolean) {
        if (completeJob?.isActive == true) return
        completeJob = scope.launch {
            val concept = currentConcept() ?: return@launch
            val outcome = lastOutcome ?: "SKIPPED"
            // Time since startQuestion; for example, a flip started 42 seconds earlier sends
            // 42000.
            val taskCompletionTime = sessionStartedMark?.elapsedNow()?.inWholeMilliseconds ?: 0L
            val question = currentQuestionId() ?: return@launch
            try {
                val response: CalsaLiaCompleteResponse = repo.completeCalsaLia(
                    CalsaLiaCompleteRequest(
                        conceptId = concept.first,
                        questionId = question,
                        outcome = outcome,
                        explanationProvided = explanationProvided,
                        timeToCompleteMs = taskCompletionTime
                    )
                )
                // Stored before Win is published, so share links work as soon as the Win screen
                // appears.
                currentResultId = response.resultId
                _state.value = FlipState.Win(
                    conceptName = concept.second,
                    outcome = outcome,
                    newStreak = response.streak,
                    masteryDelta = response.masteryDelta,
                    projectionDelta = response.projectionDelta,
                    shareCardUrl = response.shareCardUrl,
                    explanationProvided = explanationProvided
                )
                // refresh runs inside the try, so if it throws, the Win already published is
                // replaced by an Error.
                studentModel.refresh()
            } catch (e: Exception) {
                _state.value = FlipState.Error(
                    e.message ?: "Couldn't save your flip",
                    canRetry = true
                )
            }
        }
    }

    /**
     * Reads the concept from any state that holds one. Idle, Loading, Win, AlreadyDoneToday and
     * Error fall back to lastQuestionConcept.
     */
    private fun currentConcept(): Pair<String, String>? {
        return when (val s = _state.value) {
            is FlipState.WhyToday -> Pair(s.conceptId, s.conceptName)
            is FlipState.Question -> Pair(s.conceptId, s.conceptName)
            is FlipState.CorrectAnswer -> Pair(s.conceptId, s.conceptName)
            is FlipState.MistakeReveal -> Pair(s.conceptId, s.conceptName)
            is FlipState.ExplainItBack -> Pair(s.conceptId, s.conceptName)
            else -> lastQuestionConcept
        }
    }

    /**
     * ExplainItBack is not listed, so it falls back to lastQuestionId along with the other states
     * that hold no question.
     */
    private fun currentQuestionId(): String? {
        return when (val s = _state.value) {
            is FlipState.WhyToday -> s.question.questionId
            is FlipState.Question -> s.question.questionId
            is FlipState.CorrectAnswer -> s.question.questionId
            is FlipState.MistakeReveal -> s.question.questionId
            else -> lastQuestionId
        }
    }

    /**
     * Only spaces are encoded, as %20, and other characters pass through unchanged; for example,
     * "Newton Laws" with streak 3 gives concept_name=Newton%20Laws&streak=3.
     */
    fun shareCardUrl(conceptName: String, streak: Int): String {
        return "${repo.baseUrl}/api/coaching/rank-flip/share-card?concept_name=${conceptName.replace(" ", "%20")}&streak=$streak"
    }

    /**
     * lastQuestionConcept, lastQuestionId, lastEvaluation, currentGoalId and the two jobs keep
     * their values across a reset.
     */
    fun reset() {
        _state.value = FlipState.Idle
        currentResultId = null
        sessionStartedMark = null
        lastOutcome = null
    }

    /**
     * After the scope is cancelled, nothing launched on it runs, so the store cannot start new
     * work.
     */
    fun destroy() {
        scope.cancel()
    }
}
