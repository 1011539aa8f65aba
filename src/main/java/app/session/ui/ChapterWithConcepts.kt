package app.session.ui

/**
 * Data class: equals and hashCode use chapter and the list's elements in order.
 */
data class ChapterWithConcepts(
    val chapter: String,
    val concepts: java.util.ArrayList<ConceptWithState>
)
