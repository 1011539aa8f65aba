/*
 * Holds one serializable memory record, mapping snake_case JSON keys such as unit_id onto
 * camelCase properties through SerialName.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an object missing any key still decodes, with the nullable
 * strings becoming null and the three flags false.
 */
@Serializable
data class MemoryUnit(
    @SerialName("unit_id") val unitId: String = "",
    val category: String = "",
    @SerialName("content_summary") val contentSummary: String = "",
    @SerialName("learned_at") val learnedAt: String? = null,
    @SerialName("helps_by") val helpsBy: String? = null,
    @SerialName("hidden_from_tutor") val hiddenFromTutor: Boolean = false,
    @SerialName("correction_pending") val correctionPending: Boolean = false,
    @SerialName("is_meta_goal") val isMetaGoal: Boolean = false,
)
