/*
 * Carries a what-if query that names the concepts to close gaps on; goal_id may be left null, but
 * the concept list is required.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WhatIfRequest(
    @SerialName("goal_id") val goalId: Int? = null,
    @SerialName("close_gaps_on_concepts") val closeGapsOnConcepts: List<String>,
)
