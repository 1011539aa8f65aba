/*
 * Describes one review card as a serializable value: its owner, concept, Markdown front and back,
 * and scheduling numbers.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SrsCard(
    @SerialName("id") val id: Long = 0,
    @SerialName("student_id") val studentId: Int = 0,
    @SerialName("concept_id") val conceptId: String = "",
    @SerialName("card_type") val cardType: String = "concept_recall",
    @SerialName("front_md") val frontMd: String = "",
    @SerialName("back_md") val backMd: String = "",
    @SerialName("interval_days") val intervalDays: Float = 1f,
    @SerialName("next_review") val nextReview: String = "",
    val repetitions: Int = 0,
    val lapses: Int = 0,
    val stability: Float = 1f,
    val difficulty: Float = 0.3f,
)
