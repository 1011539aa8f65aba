package com.beltedex.shared.store

import com.beltedex.shared.voice.SessionView
import com.beltedex.shared.voice.isPlayerLayout
import kotlinx.coroutines.flow.FlowCollector

// ── Seeded MC list collector ────────────────────────────────────────────────────
//
// When the session view's plan carries goals and the player layout is active,
// seed the notebook's micro-concept list from the goals' primary micro-concept
// ids. The same id list is not seeded twice in a row.

internal class SeededMcCollector(
    private val store: SessionStore,
    private val seededIds: kotlin.jvm.internal.Ref.ObjectRef<List<String>>,
) : FlowCollector<SessionView?> {
    override suspend fun emit(view: SessionView?) {
        if (view == null) return
        val plan = view.plan ?: return
        val goals = plan.goals
        if (goals.isNullOrEmpty()) return
        // Seeding happens only under the player layout; other layouts leave the list unchanged.
        if (!isPlayerLayout(store.voiceManager.uiExperiment.value)) return
        val ids = goals.mapNotNull { it.primaryMicroConceptId?.takeIf { id -> id.isNotBlank() } }
        // The same list as the last one seeded is skipped. The ids are recorded before seeding, so
        // a failed seed is not retried for that list.
        if (ids.isEmpty() || ids == seededIds.element) return
        seededIds.element = ids
        try {
            // Seed ids with display titles, falling back to the concept name when the
            // title is blank.
            val seeds = goals.mapIndexedNotNull { i, g ->
                val id = g.primaryMicroConceptId?.takeIf { s -> s.isNotBlank() } ?: return@mapIndexedNotNull null
                // i is the goal's position in the full goal list, so skipped goals leave gaps. For
                // example, goals with ids a, blank and b get indices 0 and 2.
                McSeed(id, g.title.ifBlank { g.conceptName }, i)
            }
            store.notebook.setMcList(seeds)
        } catch (_: Exception) {
            // Seeding failures are ignored.
        }
    }
}
