/*
 * Carries one scan record decoded by kotlinx.serialization, mapping snake_case JSON keys onto
 * Kotlin properties.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so missing keys decode to empty strings or null instead of
 * failing.
 */
@Serializable
data class ScanSummary(
    @SerialName("scan_id") val scanId: String = "",
    @SerialName("extracted_problem") val extractedProblem: String = "",
    val subject: String? = null,
    @SerialName("concept_name") val conceptName: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    val status: String = "",
    @SerialName("session_id") val sessionId: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
)
