/*
 * Holds a serializable list of teaching session history entries.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

/**
 * A missing sessions field decodes as an empty list.
 */
@Serializable
data class TeachingSessionListResponse(
    val sessions: List<TeachingSessionHistory> = emptyList()
)
