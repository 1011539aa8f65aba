package com.beltedex.shared.store

import com.beltedex.shared.model.LearnerProfile
import com.beltedex.shared.model.OnboardingCompletePayload
import com.beltedex.shared.model.OnboardingCompleteResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import learn.GradeRange
import app.learn.MoodStyle
import repository.IllegalBrushException
import app.repo.BelteDexRepo

class LearnerProfileStore(
    private val repo: BelteDexRepo,
) {
    private val _profile = MutableStateFlow(LearnerProfile())
    val profile: StateFlow<LearnerProfile> = _profile.asStateFlow()

    val density: MoodStyle
        get() = _profile.value.density

    @Throws(IllegalBrushException::class)
    suspend fun completeOnboarding(payload: OnboardingCompletePayload): OnboardingCompleteResponse {
        // The profile is replaced only after the repo call returns; if it throws, the current
        // profile stays as it was.
        val response = repo.completeOnboarding(payload)
        _profile.value = response.profile
        return response
    }

    suspend fun loadProfile(): LearnerProfile {
        // Before any successful load, this falls back to the default LearnerProfile().
        return try {
            val loaded = repo.getLearnerProfile()
            _profile.value = loaded
            loaded
        } catch (e: Exception) {
            // Keep the last known profile when loading fails
            _profile.value
        }
    }

    fun setDensityOverride(density: MoodStyle) {
        val current = _profile.value
        // Only category changes and gradeLevel is cleared; every other field is kept. HIGH maps to
        // G11_12, not a 9-10 range.
        _profile.value = current.copy(
            category = when (density) {
                MoodStyle.ELEMENTARY -> GradeRange.G3_5
                MoodStyle.MIDDLE -> GradeRange.G6_8
                MoodStyle.HIGH -> GradeRange.G11_12
            },
            gradeLevel = null,
        )
    }

    fun setLocal(profile: LearnerProfile) {
        _profile.value = profile
    }
}
