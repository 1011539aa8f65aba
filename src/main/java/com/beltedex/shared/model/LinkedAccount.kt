/*
 * Serializable account-link record whose fields all default, so an empty JSON object decodes.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LinkedAccount(
    val provider: String = "",
    @SerialName("linked_at") val linkedAt: String? = null,
    val email: String? = null,
)
