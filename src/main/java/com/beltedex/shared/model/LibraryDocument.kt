/*
 * Holds one library document decoded from JSON, mapping snake_case keys to camelCase properties;
 * only id and title are required.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding throws if id or title is absent, while every other missing key becomes null.
 */
@Serializable
data class LibraryDocument(
    val id: String,
    val title: String,
    val description: String? = null,
    val subject: String? = null,
    val category: String? = null,
    @SerialName("folder_id") val folderId: String? = null,
    @SerialName("file_url") val fileUrl: String? = null,
    @SerialName("processing_status") val processingStatus: String? = null,
    @SerialName("page_count") val pageCount: Int? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("file_type") val fileType: String? = null,
)
