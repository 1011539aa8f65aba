/*
 * Serializable description of a tutor event, keyed by a free-form type string, with multi-word
 * fields named in snake_case when serialized. Absent optional fields default to null, the attempt
 * number to 1 and the metadata to an empty map.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TutorTrigger(
    val type: String,
    @SerialName("concept_id") val conceptId: String? = null,
    @SerialName("question_id") val questionId: String? = null,
    @SerialName("error_tag") val errorTag: String? = null,
    @SerialName("attempt_number") val attemptNumber: Int = 1,
    val accuracy: Float? = null,
    @SerialName("final_theta") val finalTheta: Float? = null,
    @SerialName("assessment_id") val assessmentId: Int? = null,
    val score: Float? = null,
    @SerialName("previous_score") val previousScore: Float? = null,
    @SerialName("days_since_last_action") val daysSinceLastAction: Int? = null,
    val message: String? = null,
    val metadata: Map<String, String> = emptyMap(),
) {
    /**
     * Shorthand for a wrong-answer event: it fixes type to WRONG_ANSWER and leaves the other
     * fields at their defaults, so attemptNumber is 1.
     */
    constructor(
        conceptId: String?,
        questionId: String?,
        errorTag: String?,
    ) : this(
        type = "WRONG_ANSWER",
        conceptId = conceptId,
        questionId = questionId,
        errorTag = errorTag,
    )
}
