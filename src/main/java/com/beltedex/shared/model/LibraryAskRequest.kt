/*
 * Request body for a library question, mapping multi-word fields to snake_case JSON keys.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Filters, session and history default to null, so omitted ones decode as null, while topK falls
 * back to 6.
 */
@Serializable
data class LibraryAskRequest(
    val question: String,
    @SerialName("document_ids") val documentIds: List<String>? = null,
    @SerialName("include_folder_ids") val includeFolderIds: List<String>? = null,
    @SerialName("exclude_folder_ids") val excludeFolderIds: List<String>? = null,
    @SerialName("top_k") val topK: Int = 6,
    @SerialName("session_id") val sessionId: String? = null,
    val history: List<LibraryAskHistoryTurn>? = null,
)
