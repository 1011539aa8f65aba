/*
 * Describes one session review image; a missing url decodes as an empty string, and caption and
 * mc_name as null.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionReviewImage(
    val url: String = "",
    val caption: String? = null,
    @SerialName("mc_name") val mcName: String? = null,
)
