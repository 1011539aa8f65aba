package com.beltedex.shared.store

import com.beltedex.shared.voice.SnapshotMicroCheck

/**
 * Display state for one micro-check.
 */
data class McDisplay(
    val check: SnapshotMicroCheck,
    val attemptSeq: Int,
    /** Last verdict; null when there is none. */
    val pendingVerdict: McVerdict?,
    val submitFailed: Boolean = false,
)
