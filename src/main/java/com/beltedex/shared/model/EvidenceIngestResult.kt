package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Result summary for one batch of ingested evidence. */
@Serializable
data class EvidenceIngestResult(
    @SerialName("accepted")
    val accepted: Int = 0,
    @SerialName("rejected")
    val rejected: Int = 0,
    @SerialName("duplicates")
    val duplicates: Int = 0,
    @SerialName("should_refresh_model")
    val shouldRefreshModel: Boolean = false,
    @SerialName("accepted_ids")
    val acceptedIds: List<String> = emptyList(),
)
