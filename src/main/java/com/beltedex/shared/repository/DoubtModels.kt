package com.beltedex.shared.repository

import com.beltedex.shared.model.Doubt
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** GET /api/partners/doubts/. */
@Serializable
data class DoubtsResponse(val doubts: List<Doubt> = emptyList())

/** GET /api/partners/doubts/my-enrollment: the learner's batch. */
@Serializable
data class DoubtEnrollment(
    @SerialName("batch_id") val batchId: String = "",
    @SerialName("batch_name") val batchName: String? = null,
)

/** POST /api/partners/doubts/. */
@Serializable
data class DoubtCreateRequest(
    @SerialName("batch_id") val batchId: String,
    val title: String,
    val description: String,
    val category: String? = null,
    val priority: String? = null,
)

/** POST /api/entitlements/check. */
@Serializable
data class EntitlementResult(
    val allowed: Boolean = false,
    @SerialName("decision_reason") val decisionReason: String? = null,
)

/** A competition as the compete store lists it. */
typealias CompetitionItem = Competition
