/*
 * Decodes one question; each choice stays an untyped map of JSON elements, choices default to an
 * empty list, and difficulty defaults to null.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class CalsaLiaQuestion(
    @SerialName("question_id") val questionId: String,
    @SerialName("stem_md") val stemMd: String,
    val choices: List<Map<String, JsonElement>> = emptyList(),
    val difficulty: Float? = null,
)
