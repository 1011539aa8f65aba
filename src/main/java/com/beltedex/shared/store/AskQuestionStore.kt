package com.beltedex.shared.store

import com.beltedex.shared.model.QuestionExtraction
import com.beltedex.shared.model.ScanSummary
import com.beltedex.shared.model.SeedQuestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.repo.BelteDexRepo
import java.util.concurrent.CancellationException

/**
 * "Ask a Question" — photo → extraction → confirm/edit → start a guided explanation session.
 *
 * State machine:
 *   Idle → Extracting → Confirming(extraction, editableText) → (confirm) Bootstrapping
 *        → ReadyToLaunch(sessionId). Failures land in Error.
 */
class AskQuestionStore(private val repo: BelteDexRepo) {

    sealed interface UiState {
        data object Idle : UiState                                                 // photo not started
        data object Extracting : UiState                                           // extraction in flight
        data class Confirming(val extraction: QuestionExtraction, val editableText: String) : UiState
        data object Bootstrapping : UiState                                        // session bootstrap in flight
        data class ReadyToLaunch(
            val sessionId: String,
            val goalId: Int,
            // concept from the bootstrap result, falling back to the extraction
            val conceptId: String? = null,
            val conceptName: String? = null,
        ) : UiState
        data class Error(val message: String, val retryable: Boolean = true) : UiState
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later starts, confirms
     * and history refreshes still run.
     */
    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val _state = MutableStateFlow<UiState>(UiState.Idle)
    val state: StateFlow<UiState> = _state.asStateFlow()
    private val _history = MutableStateFlow<List<ScanSummary>>(emptyList())
    val history: StateFlow<List<ScanSummary>> = _history.asStateFlow()                      // scan history
    private var lastConfirming: UiState.Confirming? = null
    private var work: Job? = null

    /**
     * History loads once on construction and again on every reset.
     */
    init { refreshHistory() }
    private fun refreshHistory() { scope.launch { _history.value = repo.listMyScans() } }

    /** Returns to the last Confirming state, if there is one. */
    fun backToConfirm() { lastConfirming?.let { _state.value = it } }

    /** Begin from a camera frame, sent as JPEG. */
    fun start(imageBytes: ByteArray, filename: String = "photo.jpg") =
        start(imageBytes, filename, "image/jpeg")

    /** Begin from a captured photo or an uploaded image/PDF. */
    fun start(fileBytes: ByteArray, filename: String, mimeType: String) {
        // The match ignores case and allows parameters such as "application/pdf; q=1"; every other
        // type, images included, is called a photo.
        val noun = if (mimeType.lowercase().startsWith("application/pdf")) "file" else "photo"
        lastConfirming = null                          // a fresh file invalidates any prior extraction
        _state.value = UiState.Extracting
        work = scope.launch {
            try {
                val ex = repo.extractQuestionFile(fileBytes, filename, mimeType)
                if (ex.extractedProblem.isBlank()) {
                    _state.value = UiState.Error("Couldn't find a question in that $noun. Try a clearer shot.")
                    return@launch
                }
                // Keeping the result in lastConfirming lets backToConfirm and confirm bring it
                // back after an Error.
                UiState.Confirming(ex, ex.extractedProblem).let { c -> lastConfirming = c; _state.value = c }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _state.value = UiState.Error(e.message ?: "Couldn't read the $noun. Try again.")
            }
        }
    }

    /** User edited the extracted text; the edit is kept on Confirming. */
    fun updateEditableText(text: String) {
        // Edits are ignored unless the screen is currently Confirming.
        val c = _state.value as? UiState.Confirming ?: return
        UiState.Confirming(c.extraction, text).let { updated -> lastConfirming = updated; _state.value = updated }
    }

    /** Confirm the editable text and bootstrap a seeded explanation session. */
    fun confirm(goalId: Int, editedText: String? = null) {
        // Falling back to lastConfirming lets confirm retry from Error after a failed bootstrap
        // without redoing the extraction.
        val c = (_state.value as? UiState.Confirming) ?: lastConfirming?.takeIf { _state.value is UiState.Error }
            ?: return                                  // no extraction to confirm
        // A non-null editedText wins over the stored edit, and both are trimmed, so "  " counts as
        // empty and lands in Error.
        val finalText = (editedText ?: c.editableText).trim()
        if (finalText.isBlank()) {
            _state.value = UiState.Error("The question text is empty — edit it or retake the photo.")
            return
        }
        val ex = c.extraction
        // persist the (possibly edited) text so a bootstrap failure can retry without losing the edit
        lastConfirming = c.copy(editableText = finalText)
        _state.value = UiState.Bootstrapping
        work = scope.launch {
            try {
                val seed = SeedQuestion(
                    scanId = ex.scanId,
                    text = finalText,
                    imageUrl = ex.imageUrl.ifBlank { null },
                )
                val boot = repo.bootstrapVoiceSession(goalId, ex.conceptId, true, seed)
                if (!boot.seeded) {
                    // an unseeded session means the feature is unavailable
                    _state.value = UiState.Error(
                        "Ask a Question isn't available yet — please try again later.", retryable = false,
                    )
                    return@launch
                }
                _state.value = UiState.ReadyToLaunch(
                    sessionId = boot.sessionId,
                    goalId = goalId,
                    // prefer the bootstrap's concept; fall back to the extraction.
                    conceptId = boot.currentConceptId.ifBlank { ex.conceptId.orEmpty() }.ifBlank { null },
                    conceptName = boot.conceptName.ifBlank { ex.conceptName.orEmpty() }.ifBlank { null },
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // lastConfirming keeps the user's edit so they can retry without redoing extraction
                _state.value = UiState.Error(
                    e.message ?: "Couldn't start the explanation. Try again.",
                )
            }
        }
    }

    /**
     * Cancelling this scope is permanent, so coroutines launched later never run and the store
     * cannot be reused.
     */
    fun destroy() { scope.cancel() }

    /** Back to a fresh Idle so a new upload/capture can start. */
    fun reset() { work?.cancel(); lastConfirming = null; _history.value = emptyList(); _state.value = UiState.Idle; refreshHistory() }

    /** Resume a past scan: load it straight at Confirming without re-running the extraction. */
    fun resumeFromScan(scan: ScanSummary) {
        val txt = scan.extractedProblem
        // Both the scan id and a non-blank text are needed to rebuild an extraction.
        if (scan.scanId.isBlank() || txt.isBlank()) return                                   // nothing to resume from
        // A missing image URL becomes "" here.
        val ex = QuestionExtraction(scan.scanId, txt, scan.subject, scan.conceptName, scan.imageUrl ?: "")
        UiState.Confirming(ex, txt).let { c -> lastConfirming = c; _state.value = c }
    }
}
