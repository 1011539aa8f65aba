package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire-format result of fetching a single session. Snake_case JSON keys
 * are mapped to camelCase properties via [SerialName].
 */
@Serializable
data class SessionFetchResult(
    val id: String = "",
    @SerialName("current_concept_id") val currentConceptId: String? = null,
    @SerialName("concept_name") val conceptName: String? = null,
    @SerialName("tu_id") val tuId: String? = null,
    @SerialName("subject_id") val subjectId: String? = null,
    val turn: Int = 0,
    val stopped: Boolean = false,
)
