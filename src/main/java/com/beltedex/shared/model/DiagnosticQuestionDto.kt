package com.beltedex.shared.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonElement

/**
 * `choices` are typed loosely as List<JsonElement> at this layer; their
 * shape depends on the question type.
 */
@Serializable
data class DiagnosticQuestionDto(
    @SerialName("question_id") val questionId: String,
    @SerialName("stem_md") val stemMd: String,
    @SerialName("choices") val choices: List<JsonElement> = emptyList(),
    @SerialName("difficulty") val difficulty: Float? = null,
)
