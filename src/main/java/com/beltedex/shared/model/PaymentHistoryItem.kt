/*
 * One payment record where every field has a default, so absent JSON keys decode to INR,
 * completed, zero or empty strings.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentHistoryItem(
    val id: String = "",
    val amount: Float = 0f,
    val currency: String = "INR",
    val status: String = "completed",
    val description: String = "",
    @SerialName("created_at") val createdAt: String = "",
    @SerialName("payment_method") val paymentMethod: String = ""
)
