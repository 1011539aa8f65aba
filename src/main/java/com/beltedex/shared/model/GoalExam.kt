/*
 * Serializable exam entry whose snake_case JSON keys map to properties; each field has a default,
 * so absent keys decode.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GoalExam(
    @SerialName("exam_id") val examId: Int = 0,
    val name: String = "",
    @SerialName("exam_date") val examDate: String? = null,
    @SerialName("is_primary") val isPrimary: Boolean = false,
    val weight: Float = 1.0f,
)
