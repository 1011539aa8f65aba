package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to defaults, so an entry without is_primary counts as not primary.
 */
@Serializable
data class PlanRecordExam(
    @SerialName("exam_id") val examId: Int = 0,
    @SerialName("is_primary") val isPrimary: Boolean = false,
    @SerialName("exam_date") val examDate: String? = null,
    val code: String = "",
    val name: String = "",
    @SerialName("is_k12_curriculum") val isK12Curriculum: Boolean = false,
) {
    /** The exam's name and date under the field names that the plan's exam card (app.plan.ui.ExamCardComposable) reads. */
    @kotlinx.serialization.Transient @JvmField val title: String = name
    @kotlinx.serialization.Transient @JvmField val date: String? = examDate
}
