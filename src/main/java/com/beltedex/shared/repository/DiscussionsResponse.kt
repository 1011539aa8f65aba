/*
 * Wraps discussions; the list has no default, so its key must be present.
 */
package com.beltedex.shared.repository

import com.beltedex.shared.model.Discussion
import kotlinx.serialization.Serializable

@Serializable
data class DiscussionsResponse(val discussions: List<Discussion>)
