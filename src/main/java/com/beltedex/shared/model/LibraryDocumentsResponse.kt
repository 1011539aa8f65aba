/*
 * Pairs a list of documents with a total count; absent keys decode to an empty list and 0.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class LibraryDocumentsResponse(
    val documents: List<LibraryDocument> = emptyList(),
    val total: Int = 0,
)
