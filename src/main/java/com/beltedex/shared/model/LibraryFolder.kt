/*
 * Describes one library folder decoded from JSON; only id and name are required, and a missing
 * visibility becomes "personal".
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LibraryFolder(
    @JvmField val id: String,
    val name: String,
    val description: String? = null,
    val visibility: String = "personal",
    val icon: String? = null,
    val color: String? = null,
    @SerialName("document_count") val documentCount: Int = 0,
)
