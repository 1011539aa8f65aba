package com.beltedex.shared.repository

import com.beltedex.shared.model.Goal
import kotlinx.serialization.Serializable

// API response wrappers

@Serializable
data class GoalsResponse(
    val goals: List<Goal>,
)
