/*
 * Serializable summary of a subscription's plan, status, credit counts, renewal and feature list.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to an active free plan named Free with zero credits, a null renewal date and
 * billing cycle, and no features.
 */
@Serializable
data class SubscriptionInfo(
    val plan: String = "free",
    @SerialName("plan_name") val planName: String = "Free",
    val status: String = "active",
    @SerialName("credits_remaining") val creditsRemaining: Int = 0,
    @SerialName("credits_total") val creditsTotal: Int = 0,
    @SerialName("renewal_date") val renewalDate: String? = null,
    @SerialName("billing_cycle") val billingCycle: String? = null,
    val features: List<String> = emptyList()
)
