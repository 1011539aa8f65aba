package app.session.ui

/**
 * Data class: equals and hashCode use chapterName and the list's elements in order.
 */
data class ChapterWithConcepts(
    val chapterName: String,
    val concepts: java.util.ArrayList<ConceptWithState>
)
