package com.beltedex.shared.store

/**
 * Defaults describe an empty, paused board with no tabs and no active tab.
 */
data class WhiteboardState(
    val tabs: Map<String, TabState> = emptyMap(),
    val activeTabId: String? = null,
    val isPlaying: Boolean = false,
    val executedOps: List<WhiteboardOp> = emptyList(),
    val textContent: TextContent? = null,
    val segmentImageUrl: String? = null,
    val segmentImageCaption: String? = null,
    val segmentImageAltText: String? = null,
    val compositeMode: Boolean = false,
    // The segment the image belongs to, and whether the image came from the cache.
    val segmentId: String? = null,
    val segmentName: String? = null,
    val segmentImageIsCached: Boolean = false,
)
