/*
 * Describes a prize for one rank range, decoded from snake_case JSON.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both rank bounds default to zero, and each reward field defaults to null when its key is absent.
 */
@Serializable
data class PrizeTier(
    @SerialName("rank_from") val rankFrom: Int = 0,
    @SerialName("rank_to") val rankTo: Int = 0,
    @SerialName("amount") val amount: Double? = null,
    @SerialName("cash_inr") val cashInr: Double? = null,
    @SerialName("free_subscription") val freeSubscription: Boolean? = null,
    @SerialName("discount_pct") val discountPct: Double? = null,
    @SerialName("label") val label: String? = null,
)
