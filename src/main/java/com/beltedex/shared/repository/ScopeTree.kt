/*
 * Roots the subject, topic and concept hierarchy for one goal, and carries the plan's scope
 * overrides, which default to a new PlanScopeOverrides.
 */
package com.beltedex.shared.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScopeTree(
    @SerialName("goal_id")
    val goalId: Int = 0,
    val subjects: List<ScopeSubject> = emptyList(),
    @SerialName("scope_overrides")
    val scopeOverrides: PlanScopeOverrides = PlanScopeOverrides(),
)
