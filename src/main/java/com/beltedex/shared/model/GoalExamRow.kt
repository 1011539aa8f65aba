/*
 * Serializable exam row whose snake_case JSON keys are mapped by SerialName; every field has a
 * default, so absent keys still decode.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent status key yields "active", while an absent readinessStatus key yields an empty
 * string.
 */
@Serializable
data class GoalExamRow(
    @SerialName("exam_id") val examId: Int = 0,
    @SerialName("exam_code") val examCode: String = "",
    @SerialName("exam_name") val examName: String = "",
    @SerialName("is_primary") val isPrimary: Boolean = false,
    @SerialName("tutoring_use_allowed") val tutoringUseAllowed: Boolean = false,
    @SerialName("readiness_status") val readinessStatus: String = "",
    val status: String = "active",
)
