/*
 * Carries a new email, serialized under key new_email, together with a password.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class EmailChangeRequest(
    @SerialName("new_email") val newEmail: String,
    val password: String
)
