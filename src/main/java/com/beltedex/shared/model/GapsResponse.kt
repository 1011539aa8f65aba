/*
 * Wraps the gap list; a missing gaps key yields an empty list.
 */
package com.beltedex.shared.model

import kotlinx.serialization.Serializable

@Serializable data class GapsResponse(val gaps: List<GapItem> = emptyList())
