package com.beltedex.shared.store

/**
 * Text content of one segment, with its markdown body and its position
 * among the segments.
 */
data class TextContent(
    val title: String,
    val description: String = "",
    val contentMd: String = "",
    val segmentType: String = "",
    val segmentIndex: Int = 0,
    val totalSegments: Int = 0,
)
