/*
 * Wraps a list of scan summaries; a missing scans key decodes as an empty list.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class ScansResponse(
    val scans: List<ScanSummary> = emptyList(),
)
