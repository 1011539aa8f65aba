/*
 * Nested summary payload: the exit reason, stats and mastery each decode to null when their key is
 * absent.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PracticeSummaryEnvelope(
    @SerialName("exit_reason") val exitReason: String? = null,
    val stats: PracticeSummaryStats? = null,
    val mastery: PracticeSummaryMastery? = null,
)
