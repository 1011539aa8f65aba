package com.beltedex.shared.voice

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The concept the voice tutor should teach, with its micro-concepts.
 *
 * Every field is optional; an absent concept leaves the goal empty.
 */
@Serializable
data class ConceptGoal(
    @SerialName("concept_id") val conceptId: String? = null,
    @SerialName("concept_name") val conceptName: String? = null,
    @SerialName("micro_concepts") val microConcepts: List<String> = emptyList(),
    /**
     * Kind of learning goal; null when there is none.
     */
    @SerialName("goal_kind") val goalKind: String? = null,
    /**
     * Practice question attached to the goal, if any.
     */
    val question: GoalQuestion? = null,
)
