package com.beltedex.shared.store

/**
 * Conductor orchestration state.
 */
data class ConductorState(
    val bulletGroups: List<BulletGroup> = emptyList(),
    val revealedGroupIds: Set<String> = emptySet(),
    val activeSvgFocusIds: Set<String> = emptySet(),
    val activeBulletSpans: Set<String> = emptySet(),
    val currentBeatIndex: Int = -1,
    val beats: List<Beat> = emptyList(),
    val isActive: Boolean = false
)
