/*
 * Keeps the learner profile in a state flow for observers. It starts as a default LearnerProfile
 * and is replaced by repo results on onboarding or load, or by local writes.
 */
package com.beltedex.shared.store

import com.beltedex.shared.model.LearnerProfile
import com.beltedex.shared.model.OnboardingCompletePayload
import com.beltedex.shared.model.OnboardingCompleteResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import learn.GradeRange
import app.learn.MoodStyle
import app.repo.ApiException
import app.repo.BelteDexRepo

class LearnerProfileStore(
    private val repo: BelteDexRepo,
) {
    private val _profile = MutableStateFlow(LearnerProfile())
    val profile: StateFlow<LearnerProfile> = _profile.asStateFlow()

    /**
     * Recomputed from the current profile on every read, so it tracks each write.
     */
    val density: MoodStyle
        get() = _profile.value.category()

    @Throws(ApiException::class)
    suspend fun completeOnboarding(payload: OnboardingCompletePayload): OnboardingCompleteResponse {
        val response = repo.completeOnboarding(payload)
        // Written only after the repo call returns, so an ApiException leaves the stored profile
        // unchanged.
        _profile.value = response.profile
        return response
    }

    /**
     * Any Exception from the repo returns the stored profile, which is the default one if nothing
     * has loaded yet.
     */
    suspend fun loadProfile(): LearnerProfile {
        return try {
            val loaded = repo.getLearnerProfile()
            _profile.value = loaded
            loaded
        } catch (e: Exception) {
            // Keep the last known profile when loading fails
            _profile.value
        }
    }

    /**
     * Changes only local state and sends nothing to the repo, so a successful loadProfile replaces
     * it.
     */
    fun setDensityOverride(density: MoodStyle) {
        val current = _profile.value
        // Only the grade range changes; every other field is kept. EXAM_GRADE maps to G11_12, not
        // a 9-10 range.
        _profile.value = current.copy(
            gradeRange = when (density) {
                MoodStyle.PLAYFUL -> GradeRange.G3_5
                MoodStyle.FOCUSED -> GradeRange.G6_8
                MoodStyle.EXAM_GRADE -> GradeRange.G11_12
            },
        )
    }

    fun setLocal(profile: LearnerProfile) {
        _profile.value = profile
    }
}
