package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A predictive analysis model for a user's score performance.
 *
 * @property currentScore The user's current score.
 * @property projectedScore The user's projected score.
 * @property confidence Confidence in the prediction.
 */
@Serializable
data class Prediction(
    @SerialName("current_score")
    val currentScore: Float = 0f,

    @SerialName("projected_score")
    val projectedScore: Float = 0f,

    @SerialName("confidence")
    val confidence: Float = 0f
)
