package app.concepts

import com.beltedex.shared.model.Concept

/** The progress of a concept row's mastery bar (kind 8, the only one in use): the concept's mastery, 0 to 1. */
class ConceptMasteryLambda(private val concept: Concept, kind: Int) : () -> Float {
    override fun invoke(): Float = concept.masteryLevel.coerceIn(0f, 1f)
}
