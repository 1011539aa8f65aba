/*
 * One task in a plan day as a serializable record; SerialName maps snake_case JSON keys, and
 * absent fields take the defaults, for example a 15-minute pending learn item at priority 3.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LearningPlanItem(
    val id: String = "",
    @SerialName("concept_id") val conceptId: String? = null,
    @SerialName("concept_name") val conceptName: String = "",
    val type: String = "learn",
    val subject: String = "",
    val topic: String = "",
    @SerialName("est_minutes") val estMinutes: Int = 15,
    val status: String = "pending",
    val priority: Int = 3,
    @SerialName("node_id") val nodeId: Int = 0,
    @SerialName("exam_id") val examId: Int = 0,
)
