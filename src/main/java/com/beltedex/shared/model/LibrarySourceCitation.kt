/*
 * Serializable record of one cited document passage, mapped to snake_case JSON keys.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Page, heading and score are optional in JSON; a missing score becomes 0.
 */
@Serializable
data class LibrarySourceCitation(
    @SerialName("document_id") val documentId: String,
    @SerialName("document_title") val documentTitle: String,
    @SerialName("page_number") val pageNumber: Int? = null,
    val heading: String? = null,
    @SerialName("chunk_preview") val chunkPreview: String,
    @SerialName("relevance_score") val relevanceScore: Float = 0f
)
