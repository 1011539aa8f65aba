/*
 * Holds question text tied to a scan; decoding requires scan_id and text, while image_url may be
 * absent.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeedQuestion(
    @SerialName("scan_id") val scanId: String,
    val text: String,
    @SerialName("image_url") val imageUrl: String? = null,
)
