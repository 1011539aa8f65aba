/*
 * Holds two loop limits, streak_to_pass and max_questions, which decode to 2 and 10 when absent.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MasteryLoopConfig(
    @SerialName("streak_to_pass") val streakToPass: Int = 2,
    @SerialName("max_questions") val maxQuestions: Int = 10,
)
