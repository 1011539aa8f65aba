/*
 * Serializable aggregate of four onboarding sections; each absent section decodes to a
 * default-constructed instance.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingData(
    val goal: OnboardingGoal = OnboardingGoal(),
    val subjects: OnboardingSubjects = OnboardingSubjects(),
    val knowledge: OnboardingKnowledge = OnboardingKnowledge(),
    val schedule: OnboardingSchedule = OnboardingSchedule(),
)
