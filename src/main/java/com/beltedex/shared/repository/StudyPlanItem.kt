/*
 * Holds one study plan entry decoded from JSON, mapping each snake_case key to a camelCase
 * property.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization decodes JSON that omits any key; only
 * subject is nullable, and a missing mastery_level becomes developing.
 */
@Serializable
data class StudyPlanItem(
    @SerialName("node_id")
    val nodeId: String = "",
    @SerialName("concept_id")
    val conceptId: String = "",
    @SerialName("exam_id")
    val examId: Int = 0,
    @SerialName("concept_name")
    val conceptName: String = "",
    @SerialName("subject")
    val subject: String? = null,
    @SerialName("mastery_level")
    val masteryLevel: String = "developing",
    @SerialName("theta")
    val theta: Float = 0f,
    @SerialName("estimated_minutes")
    val estimatedMinutes: Int = 15,
    @SerialName("priority_score")
    val priorityScore: Float = 0f,
    @SerialName("marks_at_stake")
    val marksAtStake: Float = 0f,
)
