/*
 * Pairs decoded history items with a total; missing keys give an empty list and 0.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.Serializable

@Serializable
data class CombinedHistoryResponse(
    val items: List<CombinedHistoryItem> = emptyList(),
    val total: Int = 0,
)
