/*
 * Wraps one required token string as a serializable request body.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class EmailVerifyRequest(
    val token: String
)
