/*
 * Subscription request where only plan_id is required; billing_cycle defaults to "monthly" and
 * payment_method_id to null when omitted.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateSubscriptionRequest(
    @SerialName("plan_id") val planId: String,
    @SerialName("billing_cycle") val billingCycle: String = "monthly",
    @SerialName("payment_method_id") val paymentMethodId: String? = null
)
