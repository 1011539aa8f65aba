/*
 * Serializable list of concept items with a total; absent keys decode as empty or zero.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class TodayConceptsResponse(
    val concepts: List<TodayConceptItem> = emptyList(),
    val total: Int = 0
)
