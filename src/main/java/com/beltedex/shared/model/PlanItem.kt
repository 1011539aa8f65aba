/*
 * One plan entry; absent keys decode to a pending learn item of 15 minutes with no concept id.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlanItem(
    val type: String = "learn",
    @SerialName("concept_id") val conceptId: String? = null,
    @SerialName("concept_name") val conceptName: String = "",
    @SerialName("est_minutes") val estMinutes: Int = 15,
    val status: String = "pending"
)
