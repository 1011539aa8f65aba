package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Login / register response: the issued token pair and who signed in. */
@Serializable
data class AuthState(
    @SerialName("access_token") val accessToken: String? = null,
    @SerialName("refresh_token") val refreshToken: String? = null,
    @SerialName("expires_in") val expiresIn: Int = 0,
    @SerialName("user_id") val userId: Int? = null,
    val name: String? = null,
    val email: String? = null,
)
