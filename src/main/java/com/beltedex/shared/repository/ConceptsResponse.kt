/*
 * Decodes a concepts list, and the concepts key must be present because it has no default.
 */
package com.beltedex.shared.repository

import com.beltedex.shared.model.Concept
import kotlinx.serialization.Serializable

@Serializable
data class ConceptsResponse(val concepts: List<Concept>)
