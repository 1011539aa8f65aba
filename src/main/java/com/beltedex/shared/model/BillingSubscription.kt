/*
 * Holds a billing subscription decoded from JSON by kotlinx.serialization, with snake_case keys
 * mapped onto Kotlin properties. Every property has a default, so keys missing from the payload
 * decode to false or null instead of failing.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "plan_id" fills legacyPlanId. Period and trial times are kept as unparsed strings.
 */
@Serializable
data class BillingSubscription(
    @SerialName("has_subscription") val hasSubscription: Boolean = false,
    val subscription: SubscriptionDetail? = null,
    val id: String? = null,
    @SerialName("plan_id") val legacyPlanId: String? = null,
    @SerialName("current_period_start") val currentPeriodStart: String? = null,
    @SerialName("current_period_end") val currentPeriodEnd: String? = null,
    @SerialName("cancel_at_period_end") val cancelAtPeriodEnd: Boolean = false,
    @SerialName("trial_end") val trialEnd: String? = null
)
