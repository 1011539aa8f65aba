/*
 * Wraps a list of weak topics; a missing `topics` field decodes as an empty list.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.Serializable

@Serializable
data class WeakTopicsResponse(
    val topics: List<WeakTopic> = emptyList(),
)
