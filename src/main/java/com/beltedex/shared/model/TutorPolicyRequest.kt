/*
 * Serializable request body holding a required trigger, an optional goal id sent as goal_id, and
 * free-form JSON context.
 */
package com.beltedex.shared.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class TutorPolicyRequest(
    @SerialName("goal_id") val goalId: Int? = null,
    val trigger: TutorTrigger,
    val context: Map<String, JsonElement> = emptyMap(),
) {
    /**
     * Shorthand that leaves the goal id null and the context empty.
     */
    constructor(trigger: TutorTrigger) : this(goalId = null, trigger = trigger)
}
