package com.beltedex.shared.store

import app.learn.GradeRange
import com.beltedex.shared.model.OnboardingCompleteResponse

/**
 * Immutable snapshot of the onboarding wizard. The wizard has three steps:
 *
 *  0. name (at least two non-blank characters);
 *  1. grade range;
 *  2. exam toggle + completion (requires examId and a date only when isPreparingForExam=true).
 *
 * [step] is a zero-based index. The store never advances silently — the UI must
 * call [OnboardingWizardStore.next] / [OnboardingWizardStore.back].
 */
data class OnboardingWizardState(
    val step: Int = 0,
    val name: String = "",
    val gradeRange: GradeRange? = null,
    val isPreparingForExam: Boolean? = null,
    val examId: Int? = null,
    val examName: String? = null,
    val examDate: String? = null,
    val isSubmitting: Boolean = false,
    val error: String? = null,
    val completed: OnboardingCompleteResponse? = null,
) {
    /** True when step 0's inputs are present — used to gate the "Next" button. */
    val canAdvanceFromName: Boolean get() = name.trim().length >= 2

    /** True when step 1 has a grade picked. */
    val canAdvanceFromGrade: Boolean get() = gradeRange != null

    /**
     * Final-step completion gate.
     * - If the learner is NOT preparing for an exam → just the previous data is enough.
     * - If they ARE → requires examId + a non-blank date.
     */
    val canFinish: Boolean
        get() = when (isPreparingForExam) {
            // An unanswered exam toggle blocks finishing, so the learner must choose yes or no.
            null -> false
            // Exam fields are not required here, and setPreparingForExam(false) has already
            // cleared them, so none are sent.
            false -> true
            // Only examId and examDate are checked; examName may stay null.
            true -> examId != null && !examDate.isNullOrBlank()
        }
}
