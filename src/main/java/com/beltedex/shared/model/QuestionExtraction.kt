/*
 * Holds what was extracted from one scan as a kotlinx-serializable record that maps snake_case
 * JSON keys onto properties. Every property has a default, so missing keys decode to empty
 * strings, null or false rather than failing.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QuestionExtraction(
    @SerialName("scan_id") val scanId: String = "",
    @SerialName("extracted_problem") val extractedProblem: String = "",
    val subject: String? = null,
    @SerialName("concept_id") val conceptId: String? = null,
    @SerialName("concept_name") val conceptName: String? = null,
    @SerialName("image_url") val imageUrl: String = "",
    @SerialName("has_multiple_questions") val hasMultipleQuestions: Boolean = false,
    val confidence: Float? = null,
) {
    /**
     * This five-argument form leaves conceptId and confidence null and sets hasMultipleQuestions
     * to false.
     */
    constructor(
        scanId: String,
        extractedProblem: String,
        subject: String?,
        conceptName: String?,
        imageUrl: String,
    ) : this(
        scanId = scanId,
        extractedProblem = extractedProblem,
        subject = subject,
        conceptId = null,
        conceptName = conceptName,
        imageUrl = imageUrl,
        hasMultipleQuestions = false,
        confidence = null,
    )
}
