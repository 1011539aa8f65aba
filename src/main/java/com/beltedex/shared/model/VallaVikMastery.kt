/*
 * Holds strong and weak mastery items as two serializable lists.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

/**
 * Either list may be absent when decoding; it then defaults to empty.
 */
@Serializable
data class VallaVikMastery(
    val strong: List<MasteryItem> = emptyList(),
    val weak: List<MasteryItem> = emptyList(),
)
