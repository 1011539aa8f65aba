/*
 * Serializable record of one subscription's plan, tier, billing and period-end state, mapped from
 * snake_case JSON keys.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to a free, active, monthly plan with a zero amount and no cancellation,
 * while id, current period end and trial end stay null.
 */
@Serializable
data class SubscriptionDetail(
    @SerialName("id") val id: String? = null,
    @SerialName("plan_code") val planCode: String = "free",
    val status: String = "active",
    @SerialName("access_tier") val accessTier: String = "free",
    @SerialName("billing_period") val billingPeriod: String = "monthly",
    val amount: Int = 0,
    val currency: String = "",
    @SerialName("current_period_end") val currentPeriodEnd: String? = null,
    @SerialName("cancel_at_period_end") val cancelAtPeriodEnd: Boolean = false,
    @SerialName("trial_end") val trialEnd: String? = null
)
