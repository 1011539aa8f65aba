/*
 * Turns nested progress subjects into a flat concept list tagged with subject and topic names,
 * counts concepts per mastery level, keeps those under 75 percent sorted weakest first, and maps
 * recommended modes onto practice modes. The functions hold no state and read only their
 * arguments; masteryKey is the one rule used for counting.
 */
package app.progress

import com.beltedex.shared.model.ProgressConcept
import com.beltedex.shared.model.ProgressSubject

/**
 * Pure functions for computing and filtering progress data.
 */
object ProgressSummary {

    /** Canonical mastery-level order (best → worst). */
    val masteryLevels = listOf("mastered", "proficient", "developing", "struggling", "not_started")

    /** Canonical practice-mode order. */
    val practiceModes = listOf("learn", "loop", "quiz", "mock")

    // ── Mastery counts ─────────────────────────────────────────────

    fun groupByMastery(concepts: List<ProgressConcept>): List<Pair<String, Int>> {
        // Keys outside masteryLevels are counted here but dropped by the mapping below.
        val counts = concepts.groupingBy { masteryKey(it) }.eachCount()
        // Walks masteryLevels so every level appears in fixed order with 0 when unmatched; two
        // mastered concepts give (mastered, 2), (proficient, 0) and so on.
        return masteryLevels.map { level -> level to (counts[level] ?: 0) }
    }

    /**
     * A null pct means not_started even when level is set, and a pct without a level also falls
     * back to it.
     */
    fun masteryKey(concept: ProgressConcept): String =
        if (concept.pct != null) concept.level ?: "not_started"
        else "not_started"

    // ── Concept flattening & filtering ─────────────────────────────

    fun flattenConcepts(subjects: List<ProgressSubject>): List<FlatConcept> =
        subjects.flatMap { subject ->
            subject.topics.flatMap { topic ->
                topic.concepts.map { FlatConcept(it, subject.name, topic.name) }
            }
        }

    /** Returns concepts with pct < 75, sorted weakest first. */
    fun filterAndSortWeak(flat: List<FlatConcept>): List<FlatConcept> =
        flat
            .filter { it.concept.pct != null && it.concept.pct!! < 75 }
            .sortedBy { it.concept.pct }

    // ── Mode mapping ───────────────────────────────────────────────

    fun toPracticeMode(recommendedMode: String?): String = when (recommendedMode) {
        "voice_session" -> "learn"
        "practice_set" -> "loop"
        "mastery_loop" -> "loop"
        "mock_exam" -> "mock"
        else -> "learn"
    }
}
