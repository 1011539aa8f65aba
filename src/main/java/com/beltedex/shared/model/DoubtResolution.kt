/*
 * Holds a resolution record for kotlinx.serialization, mapping snake_case JSON keys onto
 * properties, with the steps kept as a SolutionStep list.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to empty strings or an empty list, never null.
 */
@Serializable
data class DoubtResolution(
    @SerialName("extracted_problem") val extractedProblem: String = "",
    val subject: String = "",
    @SerialName("concept_id") val conceptId: String = "",
    @SerialName("solution_steps") val solutionSteps: List<SolutionStep> = emptyList(),
    @SerialName("spoken_explanation") val spokenExplanation: String = "",
)
