package com.beltedex.shared.store

import com.beltedex.shared.model.Segment
import kotlinx.coroutines.flow.FlowCollector

// ── Segment collector ──────────────────────────────────────────────────────────

internal class SegmentCollector(
    private val store: SessionStore,
) : FlowCollector<Segment> {
    override suspend fun emit(segment: Segment) {
        store._currentSegment.value = segment
        val focal = segment.focalArtifact
        val concept = segment.conceptName
        // Only a focal with a non-blank content URL replaces the persistent one; otherwise the
        // previous focal stays.
        if (focal != null && !focal.contentUrl.isNullOrBlank()) {
            store._persistentFocal.value = focal
        }
        store._totalSegments.value = segment.totalSegments
        // A null or blank concept name keeps the previous name.
        if (!concept.isNullOrBlank()) {
            store._conceptName.value = concept
        }

        // Notebook ingest failures are swallowed so they never break the segment stream.
        try {
            val publishedMcId = store.activeMcId.value
            // Route by the segment's own micro-concept id; fall back to the active one
            // when it is missing or blank.
            val mcId = segment.primaryMicroConceptId?.takeIf { it.isNotBlank() }
                ?: publishedMcId
            // The title comes from the routed id, but the published active id is passed
            // separately.
            store.notebook.ingest(segment, store.mcTitleFor(mcId), publishedMcId)
        } catch (_: Exception) {
        }
    }
}
