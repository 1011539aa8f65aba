/*
 * Serializable billing plan; snake_case price and popularity keys map to properties through
 * SerialName.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * features holds raw JsonElement values, so entries can be any JSON type.
 */
@Serializable
data class BillingPlan(
    val id: String = "",
    val name: String = "",
    @SerialName("price_monthly") val priceMonthly: Double = 0.0,
    @SerialName("price_yearly") val priceYearly: Double = 0.0,
    val features: Map<String, JsonElement> = emptyMap(),
    @SerialName("is_popular") val isPopular: Boolean = false,
)
