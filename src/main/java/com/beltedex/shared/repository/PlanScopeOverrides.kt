/*
 * Serializable scope adjustments for a plan: three lists of exam, topic and concept IDs to
 * exclude, and one list of subject IDs to include.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each list is read from a snake_case JSON key and defaults to empty when that key is absent.
 */
@Serializable
data class PlanScopeOverrides(
    @SerialName("exclude_exam_ids") val excludeExamIds: List<String> = emptyList(),
    @SerialName("exclude_topic_ids") val excludeTopicIds: List<String> = emptyList(),
    @SerialName("exclude_concept_ids") val excludeConceptIds: List<String> = emptyList(),
    @SerialName("include_subject_ids") val includeSubjectIds: List<String> = emptyList(),
)
