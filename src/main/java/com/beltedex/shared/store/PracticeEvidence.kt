package com.beltedex.shared.store

import com.beltedex.shared.model.EvidenceEvent

/**
 * A practice answer's evidence, as the mastery practice names its parts: the answer's outcome on
 * the concept, from the given modality and student, for the question (itemId), with its latency
 * and the mistake's tag.
 */
fun buildEvidenceEvent(
    kind: String,
    studentId: String,
    correctness: String,
    modality: String,
    conceptId: String,
    itemId: String,
    latencyMs: Long,
    solutionStepId: String?,
): EvidenceEvent = buildEvidenceEvent(
    type = kind,
    conceptId = conceptId,
    outcome = correctness,
    sourceType = modality,
    sourceId = studentId,
    detail = itemId,
    amount = latencyMs,
    note = solutionStepId,
)
