/*
 * Wraps a payment list; a missing payments key decodes to an empty list.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentHistoryResponse(
    val payments: List<PaymentHistoryItem> = emptyList()
)
