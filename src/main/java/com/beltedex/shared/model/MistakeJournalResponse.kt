/*
 * Serializable wrapper for journal misconceptions; a missing list decodes as empty.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable
data class MistakeJournalResponse(
    val misconceptions: List<MistakeEntry> = emptyList(),
)
