package com.beltedex.shared.store

import com.beltedex.shared.model.EventSource
import com.beltedex.shared.model.EvidenceEvent

import kotlin.random.Random

/**
 * Each call gets a fresh random id, so building the same event twice gives two distinct ids.
 */
public fun buildEvidenceEvent(
    type: String,
    conceptId: String,
    outcome: String,
    sourceType: String,
    sourceId: String,
    detail: String? = null,
    amount: Long = 0L,
    score: Float? = null,
    note: String? = null,
    metadata: Map<String, String> = emptyMap(),
): EvidenceEvent =
    EvidenceEvent(
        generateEventId(),
        type,
        conceptId,
        detail,
        outcome,
        amount,
        score,
        note,
        EventSource(sourceType, sourceId),
        metadata,
    )

// Random identifier in the version-4 UUID layout.
public fun generateEventId(): String {
    val hex = "0123456789abcdef"
    // One of 8, 9, a or b, so the top two bits of this digit are always 10.
    val variant = "89ab"[Random.nextInt(4)]
    // The result has the 8-4-4-4-12 layout, 36 characters, such as
    // xxxxxxxx-xxxx-4xxx-9xxx-xxxxxxxxxxxx.
    return buildString {
        repeat(8) { append(hex[Random.nextInt(16)]) }
        append('-')
        repeat(4) { append(hex[Random.nextInt(16)]) }
        // The fixed digit 4 opens the third group and marks the version.
        append("-4")
        repeat(3) { append(hex[Random.nextInt(16)]) }
        append('-')
        append(variant)
        repeat(3) { append(hex[Random.nextInt(16)]) }
        append('-')
        repeat(12) { append(hex[Random.nextInt(16)]) }
    }
}

public fun nowIsoApprox(): String = ""
