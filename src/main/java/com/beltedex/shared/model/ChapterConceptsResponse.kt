/*
 * Lists subjects and chapters; a missing key decodes as an empty list.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class ChapterConceptsResponse(
    val subjects: List<String> = emptyList(),
    val chapters: List<ChapterInfo> = emptyList()
)
