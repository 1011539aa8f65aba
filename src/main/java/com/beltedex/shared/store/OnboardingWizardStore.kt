/*
 * Drives the three-step onboarding wizard by replacing one immutable OnboardingWizardState in a
 * StateFlow that the UI observes. Setters record inputs at any step and clear the error. next
 * advances only from step 0 or 1, and only when that step's gate holds; back steps down but never
 * below 0. submit checks canFinish, marks the state as submitting, and passes the trimmed inputs
 * to the profile store's completeOnboarding. It then stores either the response or an error
 * message.
 */
package com.beltedex.shared.store

import app.learn.GradeRange
import app.repo.AppRepository
import com.beltedex.shared.model.OnboardingCompletePayload
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Multi-step onboarding wizard backing the onboarding screen.
 *
 * Responsibilities:
 *  - Hold the four step inputs (name, grade range, preparing-for-exam flag,
 *    exam selection + date) independently so navigating back-and-forth does
 *    not lose data.
 *  - Track the current step and validation errors.
 *  - On [submit], send the collected payload through
 *    [LearnerProfileStore.completeOnboarding] and keep its response in the state.
 */
class OnboardingWizardStore(
    private val repo: AppRepository,
    private val profileStore: LearnerProfileStore,
) {
    /**
     * Every change goes through copy on this one value, so observers of state always see a whole
     * snapshot.
     */
    private val _state = MutableStateFlow(OnboardingWizardState())
    val state: StateFlow<OnboardingWizardState> = _state.asStateFlow()

    fun setName(value: String) {
        _state.value = _state.value.copy(name = value, error = null)
    }

    fun setGrade(value: GradeRange) {
        _state.value = _state.value.copy(gradeRange = value, error = null)
    }

    fun next() {
        val current = _state.value
        // Step 2 is the last step, so next does nothing there and the wizard is finished only
        // through submit.
        when (current.step) {
            0 -> if (current.canAdvanceFromName) {
                _state.value = current.copy(step = 1)
            }
            1 -> if (current.canAdvanceFromGrade) {
                _state.value = current.copy(step = 2)
            }
            else -> Unit
        }
    }

    fun back() {
        val current = _state.value
        if (current.step > 0) {
            _state.value = current.copy(step = current.step - 1, error = null)
        }
    }

    fun setPreparingForExam(value: Boolean) {
        val current = _state.value
        // Turning the toggle back on keeps earlier exam picks, because the exam fields are cleared
        // only when value is false.
        _state.value = current.copy(
            isPreparingForExam = value,
            // Wipe exam fields when toggling off so there's no stale data sent.
            examId = if (value) current.examId else null,
            examName = if (value) current.examName else null,
            examDate = if (value) current.examDate else null,
            error = null,
        )
    }

    fun setExam(examId: Int, name: String) {
        _state.value = _state.value.copy(examId = examId, examName = name, error = null)
    }

    fun setExamDate(iso: String) {
        _state.value = _state.value.copy(examDate = iso, error = null)
    }

    suspend fun submit(): Boolean {
        val current = _state.value
        if (!current.canFinish) {
            _state.value = current.copy(error = "Please complete all required fields")
            return false
        }
        // The payload below is built from current, the snapshot taken before this write, so inputs
        // changed while the call is suspended are not sent.
        _state.value = current.copy(isSubmitting = true, error = null)
        return try {
            val response = profileStore.completeOnboarding(
                OnboardingCompletePayload(
                    name = current.name.trim(),
                    gradeRange = current.gradeRange!!,
                    examId = current.examId,
                    examName = current.examName,
                    examDate = current.examDate,
                ),
            )
            // This reads _state.value afresh rather than using current, so edits made during the
            // suspend call are kept alongside the response.
            _state.value = _state.value.copy(
                isSubmitting = false,
                completed = response,
            )
            true
        } catch (e: Exception) {
            // On failure, completed is left untouched and the error shows the exception message,
            // or a fallback when the message is null.
            _state.value = _state.value.copy(
                isSubmitting = false,
                error = e.message ?: "Failed to save profile",
            )
            false
        }
    }
}
