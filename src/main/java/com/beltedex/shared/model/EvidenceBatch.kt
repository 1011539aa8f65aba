/*
 * Serializable wrapper that carries a list of evidence events as one JSON object.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class EvidenceBatch(
    val events: List<EvidenceEvent>,
)
