/*
 * Groups study plan concepts into a named phase with a priority label.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.Serializable

@Serializable
data class StudyPhase(
    val name: String = "",
    val priority: String = "medium",
    val concepts: List<StudyPlanConcept> = emptyList(),
)
