package com.beltedex.shared.repository

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** [events] are kept as raw JSON; [session] is required. */
@Serializable
data class CoachTurnResponse(
    val stopped: Boolean = false,
    val events: List<JsonElement> = emptyList(),
    val session: CoachSessionMeta,
)
