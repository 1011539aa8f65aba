/*
 * Serializable record with snake_case keys; name and grade range are required.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import learn.GradeRange

/**
 * Exam fields default to null, so decoding accepts input without them.
 */
@Serializable
data class OnboardingCompletePayload(
    @SerialName("name") val name: String,
    @SerialName("grade_range") val gradeRange: GradeRange,
    @SerialName("exam_id") val examId: Int? = null,
    @SerialName("exam_name") val examName: String? = null,
    @SerialName("exam_date") val examDate: String? = null,
)
