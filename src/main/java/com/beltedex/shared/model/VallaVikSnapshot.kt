/*
 * Holds a snapshot decoded from JSON that groups tutor identity, mastery, misconceptions, the
 * forgetting queue, confidence pattern, memory units, per-key transfer details and preferences.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so even an empty JSON object decodes; viewer_role falls back to
 * "self", and the what_your_tutor_remembers key fills memoryUnits.
 */
@Serializable
data class VallaVikSnapshot(
    @SerialName("viewer_role") val viewerRole: String = "self",
    val summary: String = "",
    val tutor: TutorIdentity = TutorIdentity(),
    val mastery: VallaVikMastery = VallaVikMastery(),
    @SerialName("active_misconceptions") val activeMisconceptions: List<Misconception> = emptyList(),
    @SerialName("forgetting_queue") val forgettingQueue: List<String> = emptyList(),
    @SerialName("confidence_pattern") val confidencePattern: ConfidencePattern = ConfidencePattern(),
    @SerialName("what_your_tutor_remembers") val memoryUnits: List<MemoryUnit> = emptyList(),
    @SerialName("transfer_profile") val transferProfile: Map<String, TransferDetail> = emptyMap(),
    val preferences: Map<String, String> = emptyMap()
)
