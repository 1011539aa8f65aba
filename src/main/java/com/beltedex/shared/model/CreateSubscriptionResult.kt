/*
 * Every field has a default, so any missing key still decodes: subscription_id and status to empty
 * strings, client_secret to null.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateSubscriptionResult(
    @SerialName("subscription_id") val subscriptionId: String = "",
    @SerialName("client_secret") val clientSecret: String? = null,
    @SerialName("status") val status: String = ""
)
